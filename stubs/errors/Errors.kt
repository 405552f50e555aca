// Holder for Compose's error helpers under the renamed "errors" name.
package errors

object Errors {
    @JvmStatic
    fun throwStateError(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwError(message: String): Nothing = throw IllegalStateException(message)
}

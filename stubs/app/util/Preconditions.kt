// Holder for Kotlin's failed null check under the renamed package "app.util".
package app.util

object Preconditions {
    @JvmStatic
    fun failNullCheck(message: String): Nothing = throw IllegalStateException(message)
}

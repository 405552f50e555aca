// Holder for media3's Assertions.checkArgument(message, expression) under the renamed "checks" name.
package checks

object Assertions {
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}

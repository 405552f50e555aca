// Holder for Guava's Preconditions.checkState(boolean, message) under the renamed "preconditions" name.
package preconditions

object StateChecks {
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}

// Holder for Kotlin's string concatenation under the name app.util.Strings (the compiled form's
// StringBuilder calls).
package app.util

object Strings {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}

// Holders for kotlin.text's string functions under the short name "Ga"; each hands on to Kotlin's.
package Ga

object i_2 {
    @JvmStatic
    fun j0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun L0(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
}

object q_2 {
    @JvmStatic
    fun f0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun h0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun a0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

// Names the merged class app.stream2.CategoryRequest uses in its own package for the app's link
// extraction: the JavaScript unpacker its extractors run on packed player scripts, and the host a VOD
// server's links match.
package app.stream2

import app.model.VodServer

/** The host name a link's URL is matched against. */
val VodServer.url: String get() = domain

/**
 * Unpacks a script packed as eval(function(p,a,c,k,e,d){...}('payload',radix,count,'words'.split('|')...)):
 * each word of the payload, read as a number in the radix, is replaced by that entry of the word
 * list (when it is not empty). kind is the merged class's switch value (8); first is the context
 * another kind of it carries.
 */
class Unpacker(@JvmField val kind: Int, @JvmField val first: Any? = null) {
    fun unpack(packed: String): String {
        val matcher = ARGUMENTS.matcher(packed)
        if (!matcher.find()) return packed
        val payload = matcher.group(1)!!.replace("\\'", "'")
        val radix = matcher.group(2)!!.toInt()
        val words = matcher.group(4)!!.split('|')
        return WORD.matcher(payload).replaceAll { match ->
            val word = match.group()
            val index = (if (radix <= 36) word.toIntOrNull(radix.coerceIn(2, 36)) else null) ?: decode(word, radix)
            java.util.regex.Matcher.quoteReplacement(words.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: word)
        }
    }

    /** A word in a radix above 36 (digits 0-9, a-z, A-Z). */
    private fun decode(word: String, radix: Int): Int =
        word.fold(0) { value, char -> value * radix + DIGITS.indexOf(char) }

    private companion object {
        const val DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val ARGUMENTS: java.util.regex.Pattern =
            java.util.regex.Pattern.compile("}\\s*\\(\\s*'(.*)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\('\\|'\\)", java.util.regex.Pattern.DOTALL)
        val WORD: java.util.regex.Pattern = java.util.regex.Pattern.compile("\\b\\w+\\b")
    }
}

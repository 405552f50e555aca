// A scoring function under the renamed "codec" name (what media3's codec selection ranks decoders
// by): the score of an element, higher first.
package codec

fun interface ScoreProvider {
    fun score(element: Any?): Int
}

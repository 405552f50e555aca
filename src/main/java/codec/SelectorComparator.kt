package codec

import app.player.ui2.ComparableUtil
import fn.SingleArgFunction

/**
 * Comparator with two modes.
 *
 * In mode 0 [selectors] holds a [ScoreProvider] and elements are ordered by descending score.
 *
 * Otherwise [selectors] holds an array of selectors; each selector is applied in turn and the
 * first non-equal comparison of the selected values is the result.
 */
class SelectorComparator(
    @JvmField val selectors: Any?,
    @JvmField val mode: Int
) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        when (mode) {
            0 -> {
                val scoreProvider = selectors as ScoreProvider
                // Subtracting lhs from rhs puts higher scores first: a score of 5 for lhs and 3
                // for rhs gives -2, so lhs sorts ahead.
                return scoreProvider.score(rhs) - scoreProvider.score(lhs)
            }
            else -> {
                (selectors as Array<SingleArgFunction>)
                    .forEach { selector ->
                        val priorityResult = ComparableUtil.compareValues(
                            selector.invoke(lhs) as Comparable<*>?,
                            selector.invoke(rhs) as Comparable<*>?
                        )
                        // Later selectors only break ties left by earlier ones.
                        if (priorityResult != 0) return priorityResult
                    }

                // Being equal under every selector, or having no selectors at all, counts as
                // equal.
                return 0
            }
        }
    }
}

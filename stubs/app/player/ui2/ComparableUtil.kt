// Holder for kotlin.comparisons.compareValues under the renamed "app.player.ui2.ComparableUtil".
package app.player.ui2

object ComparableUtil {
    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
}

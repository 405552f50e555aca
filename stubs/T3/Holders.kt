// Holders for TV foundation's lazy grids under the short name "T3": fixed cells, the grid state
// with its layout info, the grid scope with its interval list, one interval, the item provider
// and the item scope.
package T3

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScopeImpl
import androidx.compose.foundation.lazy.layout.IntervalListView
import androidx.compose.runtime.State
import androidx.tv.foundation.lazy.grid.TvLazyGridState

/** TvGridCells.Fixed with its count as a. */
class u_2(count: Int) : GridCells.Fixed(count) {
    @JvmField val a: Int = count
}

/** TvLazyGridState: b holds the layout info. */
open class B_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    TvLazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
    val b: State<x_2> = object : State<x_2> {
        override val value: x_2 get() = x_2((0 until totalItemsCount).map { n_2(it) })
    }
}

/** The layout info of a grid: c() lists the visible items (all of them here). */
class x_2(private val items: List<n_2>) {
    fun c(): List<n_2> = items
}

/** What is known of one item: a is its index. */
class n_2(@JvmField val a: Int)

/** One interval of a TV grid: its span (b), content type (c) and item content (d); no key (a). */
class e_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: ya.g_2) {
    @JvmField val a: Function1<*, *>? = null
}

/** The default span: one cell. */
object f_2 {
    @JvmField val e: Function2<Any?, Any?, Any?> = { _, _ -> 1L }
}

/** The TV grid scope: h.d(count, interval) adds an interval. */
class g_2 : LazyGridIntervalContent() {
    @JvmField val h = Intervals(this)
    val intervals: Intervals get() = h

    override fun newSpanScope(): LazyGridItemSpanScopeImpl = r_2()

    class Intervals internal constructor(private val content: LazyGridIntervalContent) {
        private val added = java.util.IdentityHashMap<Any, e_2>()

        fun d(count: Int, interval: e_2) {
            content.addItems(count, interval.a, interval.b, interval.c as Function1<*, *>?, interval.d)
            added[content.entries.last()] = interval
        }

        fun addInterval(count: Int, interval: e_2) = d(count, interval)

        /** The interval holding item [index]: its first item's index (a), size (b) and the e_2 it was added as (c). */
        fun p(index: Int): IntervalListView.Interval {
            val (interval, local) = content.find(index)
            return IntervalListView.Interval(index - local, interval.count, added[interval])
        }
    }
}

/** The span scope of a TV grid: a is the span left in the current line. */
class r_2 : LazyGridItemSpanScopeImpl() {
    val a: Int get() = maxCurrentLineSpan
}

/** The item provider of a TV grid: b is its scope, whose intervals are b.h. */
class j_2(@JvmField val b: g_2)

/** The scope handed to each TV grid item. */
object w_2 {
    @JvmField val a = LazyGridItemScopeImpl
}

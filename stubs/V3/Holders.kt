// Holders for TV foundation's lazy lists under the short name "V3": the list state (a class, as
// Java code names it), the list scope, the item scope, the item provider and one interval, handing on to the real-named stand-ins.
package V3

import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.runtime.State
import androidx.tv.foundation.lazy.list.TvLazyListIntervalContent
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.foundation.lazy.list.TvLazyListState

/** TvLazyListState with the compiled code's names. */
open class w_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    TvLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
    /** The layout info: d.value.c() lists the visible items (all of them here). */
    val d: State<q_2> = object : State<q_2> {
        override val value: q_2 get() = q_2(layoutInfo.visibleItemsInfo.map { l_2(it.index) })
    }

    companion object {
        /** Scrolls [state] to item [index]. */
        @JvmStatic
        suspend fun b(state: w_2, index: Int) = state.scrollToItem(index)
    }
}

class q_2(private val items: List<l_2>) {
    fun c(): List<l_2> = items
}

/** What is known of one item: a is its index. */
class l_2(@JvmField val a: Int)

/** The scope of a TV lazy list's content: items are added with U(count, key, contentType, content). */
typealias o_2 = TvLazyListIntervalContent

typealias p_2 = TvLazyListItemScope

/** The item provider of a TV lazy list: b is its content (b.g its intervals), c the item scope. */
class g_2(@JvmField val b: TvLazyListIntervalContent, @JvmField val c: Any?)

/** One interval of a TV lazy list: c is its item content. */
typealias n_2 = LazyInterval

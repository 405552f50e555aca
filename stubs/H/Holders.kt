// Holders for Compose foundation.lazy (lazy lists) under the short name "H": the list state (a
// class, as Java code names it), the list scope, the item provider and one interval. They hand on to the real-named stand-ins.
package H

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyInterval

/** LazyListState with the compiled code's names of its members. */
open class A_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {

    /** The scroll position: d.b.f() is the first visible item's index. */
    val d: ScrollPosition get() = ScrollPosition(this)

    /** The layout info: j lists the visible items. */
    fun h(): LayoutInfo = LayoutInfo(layoutInfo.visibleItemsInfo)

    class ScrollPosition internal constructor(state: A_2) {
        @JvmField val b = Index(state)
    }

    class Index internal constructor(private val state: A_2) {
        fun f(): Int = state.firstVisibleItemIndex
    }

    class LayoutInfo internal constructor(@JvmField val j: List<LazyListItemInfo>)

    companion object {
        /** Scrolls [state] to [index]. */
        @JvmStatic
        suspend fun a(state: A_2, index: Int) = state.animateScrollToItem(index)
    }
}

/** The scope of a lazy list's content: items are added with U(count, key, contentType, content). */
typealias h_2 = LazyListIntervalContent

/** The item provider of a lazy list: b is its content (b.g its intervals), c the item scope. */
class i_2(@JvmField val b: LazyListIntervalContent, @JvmField val c: Any?)

/** One interval of a lazy list: c is its item content. */
typealias e_2 = LazyInterval

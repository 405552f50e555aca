// Holders for Compose foundation's lazy grid under the package "app.grid", where the compiled code
// keeps it beside the app's own grid lambdas: a_2 the cells, B_2 the state, c_2 the slots, h_2 the
// grid's content (its scope), v_2 the span scope and u_2 the grid's own span scope, b_2 a span
// from its packed long. They hand on to the real-named stand-ins.
@file:JvmName("LazyGridNames")
package app.grid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

typealias a_2 = GridCells
typealias v_2 = LazyGridItemSpanScope

/** GridItemSpan boxed from its packed long. */
fun b_2(packed: Long): GridItemSpan = GridItemSpan(packed.toInt())

/** The span scope a grid hands its span functions: a is the span left in the current line. */
class u_2 : LazyGridItemSpanScopeImpl() {
    val a: Int get() = maxCurrentLineSpan
}

/** LazyGridState: b its scroll position, o the items it keeps pinned. */
open class B_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    LazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
    @JvmField val b = ScrollPosition(this)
    @JvmField val o = LazyLayoutPinnedItemList()

    /** a() the first visible item's index, b() its scroll offset. */
    class ScrollPosition internal constructor(private val state: LazyGridState) {
        fun a(): Int = state.firstVisibleItemIndex
        fun b(): Int = state.firstVisibleItemScrollOffset
    }
}

/**
 * The slots of a grid: Compose computes the cells' widths and offsets from [cells] when it
 * measures; nothing is measured here, so the slots are the cells.
 */
open class c_2(@JvmField val cells: GridCells?)

/**
 * A grid's content: U adds items (count, key, span, content type, item content); E() is the item
 * count, F(index) an item's key and B(index) its content type.
 */
open class h_2 : LazyGridIntervalContent() {
    override fun newSpanScope(): LazyGridItemSpanScopeImpl = u_2()

    fun U(count: Int, key: Function1<*, *>?, span: Any?, contentType: Function1<*, *>?, itemContent: Any?) =
        addItems(count, key, span, contentType, itemContent)

    fun E(): Int = itemCount
    fun F(index: Int): Any = keyOf(index)
    fun B(index: Int): Any? = contentTypeOf(index)
}

// Stand-in for TV foundation's lazy grids: they work as foundation's lazy grids do here (every
// item composed, cells and spans kept), under the TV names.
package androidx.tv.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.lazyGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.tv.foundation.PivotOffsets

typealias TvGridCells = GridCells
typealias TvGridItemSpan = GridItemSpan
typealias TvLazyGridItemScope = LazyGridItemScope
typealias TvLazyGridItemSpanScope = LazyGridItemSpanScope
typealias TvLazyGridScope = LazyGridScope

fun TvGridItemSpan(currentLineSpan: Int): TvGridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan(currentLineSpan)

open class TvLazyGridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    LazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset)

/**
 * The state is held with remember, so the position does not survive recreation; the library's uses
 * rememberSaveable.
 */
fun rememberTvLazyGridState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): TvLazyGridState =
    remember { T3.B_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/**
 * contentPadding, reverseLayout, the arrangements, userScrollEnabled and pivotOffsets are ignored
 * here, as in TvLazyHorizontalGrid; the library applies each of them to layout and scrolling.
 */
fun TvLazyVerticalGrid(
    columns: TvGridCells,
    modifier: Modifier = Modifier,
    state: TvLazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    userScrollEnabled: Boolean = true,
    pivotOffsets: PivotOffsets = PivotOffsets(),
    content: TvLazyGridScope.() -> Unit,
) = lazyGrid("tvLazyVerticalGrid", modifier, columns, state, content, currentComposer, T3.g_2())

fun TvLazyHorizontalGrid(
    rows: TvGridCells,
    modifier: Modifier = Modifier,
    state: TvLazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    pivotOffsets: PivotOffsets = PivotOffsets(),
    content: TvLazyGridScope.() -> Unit,
) = lazyGrid("tvLazyHorizontalGrid", modifier, rows, state, content, currentComposer, T3.g_2())

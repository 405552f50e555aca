// Stand-in for Compose foundation's lazy grids (LazyVerticalGrid, LazyHorizontalGrid), their cells,
// spans, scopes and state. Every item is composed (see LazyLayout.kt); the cells and spans are
// kept and checked, not laid out.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.foundation.lazy.layout.LazyIntervals
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.composeLazyItems
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.inert
import androidx.compose.ui.unit.Dp

interface GridCells {
    open class Fixed(val count: Int) : GridCells {
        init {
            require(count > 0) { "Provided count $count should be larger than zero" }
        }
        override fun equals(other: Any?) = other is Fixed && other.count == count
        override fun hashCode() = -count
        override fun toString() = "GridCells.Fixed($count)"
    }

    class Adaptive(val minSize: Dp) : GridCells {
        init {
            require(minSize.value > 0f) { "Provided min size $minSize should be larger than zero." }
        }
        override fun equals(other: Any?) = other is Adaptive && other.minSize == minSize
        override fun hashCode() = minSize.hashCode()
    }

    class FixedSize(val size: Dp) : GridCells {
        init {
            require(size.value > 0f) { "Provided size $size should be larger than zero." }
        }
        override fun equals(other: Any?) = other is FixedSize && other.size == size
        override fun hashCode() = size.hashCode()
    }
}

@JvmInline
value class GridItemSpan internal constructor(private val packedValue: Long) {
    val currentLineSpan: Int get() = packedValue.toInt()
}

fun GridItemSpan(currentLineSpan: Int): GridItemSpan {
    require(currentLineSpan > 0) { "The span value should be higher than 0" }
    return GridItemSpan(currentLineSpan.toLong())
}

interface LazyGridItemSpanScope {
    val maxCurrentLineSpan: Int
    val maxLineSpan: Int
}

/** The span scope a grid hands each item's span function while it fills its lines. */
open class LazyGridItemSpanScopeImpl : LazyGridItemSpanScope {
    override var maxCurrentLineSpan: Int = 0
    override var maxLineSpan: Int = 0
}

interface LazyGridItemScope {
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = inert("animateItem")
    fun Modifier.animateItemPlacement(animationSpec: Any? = null): Modifier = inert("animateItemPlacement")
}

object LazyGridItemScopeImpl : LazyGridItemScope

interface LazyGridScope {
    fun item(
        key: Any? = null,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
        contentType: Any? = null,
        content: LazyGridItemScope.() -> Unit,
    )

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: LazyGridItemScope.(index: Int) -> Unit,
    )
}

/** The items a lazy grid's content declared. */
open class LazyGridIntervalContent : LazyIntervals(), LazyGridScope {
    /** The span scope for this grid's span functions. */
    open fun newSpanScope(): LazyGridItemSpanScopeImpl = LazyGridItemSpanScopeImpl()

    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: LazyGridItemScope.() -> Unit) =
        add(LazyInterval(1, if (key != null) { _ -> key } else null, { contentType }, content, false, span))

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)?,
        contentType: (index: Int) -> Any?,
        itemContent: LazyGridItemScope.(index: Int) -> Unit,
    ) = add(LazyInterval(count, key, contentType, itemContent, true, span))

    /** items(count, key, span, contentType, itemContent) with content in compiled form. */
    fun items(count: Int, key: Any?, span: Any?, contentType: Any?, itemContent: Any) =
        addItems(count, key as Function1<*, *>?, span, contentType as Function1<*, *>?, itemContent)

    /** One item with content in either form. */
    fun addItem(key: Any?, span: Any?, contentType: Any?, content: Any?) =
        add(LazyInterval(1, if (key != null) { _ -> key } else null, { contentType }, content, false, span))

    /** [count] items with content in either form, as the compiled code adds them. */
    @Suppress("UNCHECKED_CAST")
    fun addItems(count: Int, key: Function1<*, *>?, span: Any?, contentType: Function1<*, *>?, content: Any?) =
        add(LazyInterval(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }, content, true, span))
}

inline fun <T> LazyGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyGridItemScope.(item: T) -> Unit,
) = items(
    items.size,
    if (key != null) { index: Int -> key(items[index]) } else null,
    if (span != null) { index: Int -> span(items[index]) } else null,
    { index: Int -> contentType(items[index]) },
) { itemContent(items[it]) }

inline fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    noinline span: (LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: LazyGridItemScope.(index: Int, item: T) -> Unit,
) = items(
    items.size,
    if (key != null) { index: Int -> key(index, items[index]) } else null,
    if (span != null) { index: Int -> span(index, items[index]) } else null,
    { index: Int -> contentType(index, items[index]) },
) { itemContent(it, items[it]) }

/** The position of a lazy grid, set by the code. */
open class LazyGridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : ScrollableState, LazyLayoutSemanticState {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)
    private val count = mutableIntStateOf(0)

    override val firstVisibleItemIndex: Int get() = index.intValue
    override val firstVisibleItemScrollOffset: Int get() = offset.intValue
    val totalItemsCount: Int get() = count.intValue

    override val isScrollInProgress: Boolean get() = false
    /**
     * True whenever the first visible index is before the last item, unlike Compose, which checks
     * the measured end of the content.
     */
    override val canScrollForward: Boolean get() = firstVisibleItemIndex < totalItemsCount - 1
    /**
     * Only the index counts, so a nonzero scroll offset at item 0 still gives false, whereas
     * Compose also counts the offset.
     */
    override val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0

    override suspend fun scrollToItem(index: Int) = scrollToItem(index, 0)

    override suspend fun animateScrollBy(delta: Float) {
        scrollBy(delta)
    }

    suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        this.index.intValue = if (totalItemsCount > 0) index.coerceAtMost(totalItemsCount - 1) else index
        offset.intValue = scrollOffset
    }

    /**
     * Jumps with no animation, unlike Compose.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /**
     * Consumes nothing and leaves the position unchanged, unlike Compose, which scrolls by the
     * delta.
     */
    override fun dispatchRawDelta(delta: Float): Float = 0f

    fun updateItems(intervals: LazyIntervals) {
        if (count.intValue != intervals.itemCount) count.intValue = intervals.itemCount
    }
}

/**
 * Uses plain remember, so the position is not restored after the state is saved and recreated,
 * unlike Compose's rememberSaveable.
 */
fun rememberLazyGridState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyGridState =
    remember { LazyGridState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** The number of cells in a line of [cells] when it can be told without measuring. */
fun lineSpanOf(cells: Any?): Int = when (cells) {
    is GridCells.Fixed -> cells.count
    else -> 1
}

/** A lazy grid of [kind] on [composer]: builds its items with [content] and composes them all. */
@Suppress("UNCHECKED_CAST")
fun lazyGrid(
    kind: String,
    modifier: Modifier,
    cells: Any?,
    state: LazyGridState?,
    content: Any?,
    composer: Composer,
    intervals: LazyGridIntervalContent = LazyGridIntervalContent(),
) {
    emitNode(kind, modifier, composer, groupKey = content?.javaClass ?: kind) {
        intervals.clear()
        (content as? Function1<Any?, Any?>)?.invoke(intervals)
        // Adaptive and FixedSize cells count as one cell per line because nothing is measured, so
        // any span above 1 fails for them, while Compose derives their cell count from the
        // available size.
        checkSpans(intervals, lineSpanOf(cells), intervals.newSpanScope())
        state?.updateItems(intervals)
        composeLazyItems(intervals, LazyGridItemScopeImpl, composer)
    }
}

/** Asks each item's span, as a grid does when it places the items in lines; a span wider than a line is an error. */
@Suppress("UNCHECKED_CAST")
private fun checkSpans(intervals: LazyIntervals, lineSpan: Int, scope: LazyGridItemSpanScopeImpl) {
    var used = 0
    scope.maxLineSpan = lineSpan
    for (interval in intervals.entries) {
        for (i in 0 until interval.count) {
            scope.maxCurrentLineSpan = lineSpan - used
            val s = when (val span = interval.span) {
                null -> null
                is Function2<*, *, *> -> (span as Function2<Any?, Any?, Any?>).invoke(scope, i)
                is Function1<*, *> -> (span as Function1<Any?, Any?>).invoke(scope)
                else -> span
            }
            val width = when (s) {
                is GridItemSpan -> s.currentLineSpan
                is Long -> s.toInt()
                is Int -> s
                else -> 1
            }
            require(width in 1..lineSpan) { "span $width is out of the grid's $lineSpan cells" }
            if (used + width > lineSpan) used = 0
            used = (used + width) % lineSpan
        }
    }
}

/**
 * Only modifier, columns, state and content are used; padding, reverse layout, arrangements, fling
 * behaviour and userScrollEnabled are ignored, unlike in Compose.
 */
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) = lazyGrid("lazyVerticalGrid", modifier, columns, state, content, currentComposer)

/**
 * Rows are handled as columns are in LazyVerticalGrid, and the other layout arguments are ignored
 * in the same way.
 */
fun LazyHorizontalGrid(
    rows: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) = lazyGrid("lazyHorizontalGrid", modifier, rows, state, content, currentComposer)

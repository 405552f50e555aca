// Stand-in for Compose foundation's lazy lists (LazyColumn, LazyRow), their scopes and state.
// With nothing measured, every item is composed (see LazyLayout.kt) and counts as visible; the
// state keeps the scroll position that the code sets.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.foundation.lazy.layout.LazyIntervals
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.composeLazyItems
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.inert
import androidx.compose.ui.semantics.CollectionInfo

interface LazyItemScope {
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = inert("fillParentMaxSize", fraction)
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = inert("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = inert("fillParentMaxHeight", fraction)
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = inert("animateItem")
    fun Modifier.animateItemPlacement(animationSpec: Any? = null): Modifier = inert("animateItemPlacement")
}

object LazyItemScopeImpl : LazyItemScope

/** The LazyItemScope as the compiled code names it. */
typealias a_2 = LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: LazyItemScope.(index: Int) -> Unit,
    )
    /**
     * Adds an ordinary item, so the header never stays pinned while the list scrolls, unlike
     * Compose, which keeps a sticky header at the start of the viewport.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) = item(key, contentType, content)
}

/** The items a LazyColumn's or LazyRow's content declared. */
open class LazyListIntervalContent : LazyIntervals(), LazyListScope {
    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) =
        addItem(key, contentType, content)

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: LazyItemScope.(index: Int) -> Unit) =
        addItems(count, key, contentType, itemContent)

    /** One item with content in either form. */
    fun addItem(key: Any?, contentType: Any?, content: Any?) =
        add(LazyInterval(1, if (key != null) { _ -> key } else null, { contentType }, content, false))

    /** [count] items with content in either form. */
    @Suppress("UNCHECKED_CAST")
    fun addItems(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, content: Any?) =
        add(LazyInterval(count, key as ((Int) -> Any)?, (contentType ?: NullContentType) as (Int) -> Any?, content, true))

    /** items(count, key, contentType, itemContent) with content in compiled form. */
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
        addItems(count, key as Function1<*, *>?, contentType as Function1<*, *>?, itemContent)

    /** items(count, key, contentType, itemContent) as the compiled code names it. */
    fun U(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Any?) = addItems(count, key, contentType, itemContent)

    private companion object {
        val NullContentType: (Int) -> Any? = { null }
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, { index: Int -> contentType(items[index]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: LazyItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(index, items[index]) } else null, { index: Int -> contentType(index, items[index]) }) {
    itemContent(it, items[it])
}

inline fun <T> LazyListScope.items(
    items: Array<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, { index: Int -> contentType(items[index]) }) {
    itemContent(items[it])
}

/**
 * items(list) written inside a lazy grid's content with only this package's items imported: the
 * grid's own items(list), so such content compiles as the code wrote it.
 */
inline fun <T> LazyGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyGridItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, null, { index: Int -> contentType(items[index]) }) {
    itemContent(items[it])
}

/** What is known of one composed item: everything composed counts as visible, at offset 0. */
interface LazyListItemInfo {
    val index: Int
    val key: Any
    /**
     * Offset and size are always 0 here, unlike Compose, where they come from the measured layout.
     */
    val offset: Int get() = 0
    val size: Int get() = 0
    val contentType: Any? get() = null
}

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<LazyListItemInfo>
    val totalItemsCount: Int
    /**
     * Viewport start and end are always 0, whereas Compose reports the measured viewport bounds.
     */
    val viewportStartOffset: Int get() = 0
    val viewportEndOffset: Int get() = 0
}

internal data class ListItemInfo(override val index: Int, override val key: Any, override val contentType: Any?) : LazyListItemInfo

internal class ListLayoutInfo(override val visibleItemsInfo: List<LazyListItemInfo>) : LazyListLayoutInfo {
    override val totalItemsCount: Int get() = visibleItemsInfo.size
}

/** The position of a lazy list: the first visible item and its scroll offset, set by the code. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : ScrollableState, LazyLayoutSemanticState {
    internal val index = mutableIntStateOf(firstVisibleItemIndex)
    internal val scrollOffset = mutableIntStateOf(firstVisibleItemScrollOffset)
    private val layout = mutableStateOf<LazyListLayoutInfo>(ListLayoutInfo(emptyList()))

    override val firstVisibleItemIndex: Int get() = index.intValue
    override val firstVisibleItemScrollOffset: Int get() = scrollOffset.intValue
    val layoutInfo: LazyListLayoutInfo get() = layout.value
    val interactionSource: MutableInteractionSource = MutableInteractionSource()

    override val isScrollInProgress: Boolean get() = false
    /**
     * True whenever the first visible index is before the last item, while Compose asks whether
     * the end of the content is still out of view.
     */
    override val canScrollForward: Boolean get() = firstVisibleItemIndex < layoutInfo.totalItemsCount - 1
    override val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0

    /** Whether the list runs top to bottom; the list that shows this state sets it. */
    internal var vertical = true

    override suspend fun scrollToItem(index: Int) = scrollToItem(index, 0)

    override suspend fun animateScrollBy(delta: Float) {
        scrollBy(delta)
    }

    override fun collectionInfo(): CollectionInfo =
        if (vertical) CollectionInfo(layoutInfo.totalItemsCount, 1) else CollectionInfo(1, layoutInfo.totalItemsCount)

    suspend fun scrollToItem(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        val last = layoutInfo.totalItemsCount - 1
        this.index.intValue = if (last >= 0) index.coerceAtMost(last) else index
        this.scrollOffset.intValue = scrollOffset
    }

    /**
     * Jumps straight to the item with no animation, unlike Compose's animated scroll.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /**
     * Consumes nothing and leaves the position unchanged, unlike Compose, which scrolls by the
     * delta and returns what it consumed.
     */
    override fun dispatchRawDelta(delta: Float): Float = 0f

    /** Takes the items that a pass composed. */
    open fun updateItems(intervals: LazyIntervals) {
        // Every declared item becomes visible item info here, unlike Compose, which lists only the
        // items in the viewport.
        val items = (0 until intervals.itemCount).map { ListItemInfo(it, intervals.keyOf(it), intervals.contentTypeOf(it)) }
        if (items != layout.value.visibleItemsInfo) layout.value = ListLayoutInfo(items)
    }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { H.A_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** A lazy list of [kind] on [composer]: builds its items with [content] and composes them all. */
@Suppress("UNCHECKED_CAST")
fun lazyList(kind: String, modifier: Modifier, state: LazyListState?, content: Any?, composer: Composer) {
    emitNode(kind, modifier, composer, groupKey = content?.javaClass ?: kind) {
        val intervals = LazyListIntervalContent()
        (content as? Function1<Any?, Any?>)?.invoke(intervals)
        state?.vertical = kind != "lazyRow"
        state?.updateItems(intervals)
        composeLazyItems(intervals, LazyItemScopeImpl, composer)
    }
}

/**
 * Only modifier, state and content are passed on; padding, reverse layout, arrangement, alignment,
 * fling behaviour and userScrollEnabled are ignored, unlike in Compose.
 */
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("lazyColumn", modifier, state, content, currentComposer)

fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("lazyRow", modifier, state, content, currentComposer)

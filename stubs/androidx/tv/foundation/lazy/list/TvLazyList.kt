// Stand-in for TV foundation's lazy lists (TvLazyColumn, TvLazyRow), their scopes and state. They
// work as foundation's lazy lists do here: every item is composed, each in a group keyed by its
// key or index, and the state keeps the position that the code sets.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyInterval
import androidx.compose.foundation.lazy.layout.LazyIntervals
import androidx.compose.foundation.lazy.layout.composeLazyItems
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.inert
import androidx.tv.foundation.PivotOffsets

interface TvLazyListItemScope {
    /**
     * Here these only pass their name and fraction to inert. The library's versions size the item
     * to that fraction of the list's viewport.
     */
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = inert("fillParentMaxSize", fraction)
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = inert("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = inert("fillParentMaxHeight", fraction)
}

object TvLazyListItemScopeImpl : TvLazyListItemScope

interface TvLazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: TvLazyListItemScope.() -> Unit)
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: TvLazyListItemScope.(index: Int) -> Unit,
    )
}

/** The items a TvLazyColumn's or TvLazyRow's content declared. */
open class TvLazyListIntervalContent : LazyIntervals(), TvLazyListScope {
    override fun item(key: Any?, contentType: Any?, content: TvLazyListItemScope.() -> Unit) =
        add(LazyInterval(1, if (key != null) { _ -> key } else null, { contentType }, content, false))

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: TvLazyListItemScope.(index: Int) -> Unit) =
        add(LazyInterval(count, key, contentType, itemContent, true))

    /** One item with content in either form. */
    fun addItem(key: Any?, contentType: Any?, content: Any?) =
        add(LazyInterval(1, if (key != null) { _ -> key } else null, { contentType }, content, false))

    /** items(count, key, contentType, itemContent) as the compiled code names it, content in either form. */
    @Suppress("UNCHECKED_CAST")
    fun U(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>?, itemContent: Any?) =
        add(LazyInterval(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }, itemContent, true))
}

inline fun <T> TvLazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: TvLazyListItemScope.(item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(items[index]) } else null, { index: Int -> contentType(items[index]) }) {
    itemContent(items[it])
}

inline fun <T> TvLazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: TvLazyListItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key != null) { index: Int -> key(index, items[index]) } else null, { index: Int -> contentType(index, items[index]) }) {
    itemContent(it, items[it])
}

/** The position of a TV lazy list: the same as a lazy list's. */
open class TvLazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)

/**
 * The state is held with remember, so the position does not survive recreation; the library's uses
 * rememberSaveable.
 */
fun rememberTvLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): TvLazyListState =
    remember { V3.w_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** A TV lazy list of [kind] on [composer]: builds its items with [content] and composes them all. */
@Suppress("UNCHECKED_CAST")
fun tvLazyList(kind: String, modifier: Modifier, state: LazyListState?, content: Any?, composer: Composer) {
    emitNode(kind, modifier, composer, groupKey = content?.javaClass ?: kind) {
        val intervals = TvLazyListIntervalContent()
        (content as? Function1<Any?, Any?>)?.invoke(intervals)
        state?.vertical = kind != "tvLazyRow"
        state?.updateItems(intervals)
        composeLazyItems(intervals, TvLazyListItemScopeImpl, composer)
    }
}

/**
 * contentPadding, reverseLayout, the arrangement, the alignment, userScrollEnabled and
 * pivotOffsets are ignored here, as in TvLazyRow; the library applies each of them to layout and
 * scrolling.
 */
fun TvLazyColumn(
    modifier: Modifier = Modifier,
    state: TvLazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true,
    pivotOffsets: PivotOffsets = PivotOffsets(),
    content: TvLazyListScope.() -> Unit,
) = tvLazyList("tvLazyColumn", modifier, state, content, currentComposer)

fun TvLazyRow(
    modifier: Modifier = Modifier,
    state: TvLazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    userScrollEnabled: Boolean = true,
    pivotOffsets: PivotOffsets = PivotOffsets(),
    content: TvLazyListScope.() -> Unit,
) = tvLazyList("tvLazyRow", modifier, state, content, currentComposer)

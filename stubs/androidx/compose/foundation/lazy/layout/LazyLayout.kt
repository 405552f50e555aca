// Stand-in for Compose foundation's lazy layout core, shared by lazy lists, grids, TV lists and
// pagers. Nothing is measured, so nothing is off screen: a lazy layout composes every item of
// its intervals, each in its own group keyed by the item's key when given, else by its index.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.semantics.CollectionInfo

/** One interval of items as a lazy scope's item/items call gave it. */
class LazyInterval(
    val count: Int,
    val key: ((Int) -> Any)?,
    val contentType: (Int) -> Any?,
    /** The item content: (scope, index) in source or compiled form, or (scope) when [indexed] is false. */
    val content: Any?,
    val indexed: Boolean,
    /** The span of each item in a grid (a function of the index or a fixed span), or null. */
    val span: Any? = null,
) {
    /** The item content as compiled interval holders call it: f(scope, index in the interval, composer, changed). */
    val itemContent: ya.g_2
        get() = object : ya.g_2 {
            override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                invokeItemContent(this@LazyInterval, p1, (p2 as Number).toInt(), p3 as Composer)
                return Unit
            }
        }

    /** The item content under the names the list (c), grid (d) and pager (b) interval holders give it. */
    val b: ya.g_2 get() = itemContent
    val c: ya.g_2 get() = itemContent
    val d: ya.g_2 get() = itemContent
}

/**
 * The intervals as Compose's IntervalList: p(index) is the interval holding item [index], with its
 * first item's index (a), its size (b) and its value (c).
 */
class IntervalListView(private val intervals: LazyIntervals) {
    class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?)

    val size: Int get() = intervals.itemCount

    fun p(index: Int): Interval {
        val (interval, local) = intervals.find(index)
        return Interval(index - local, interval.count, interval)
    }
}

/** The intervals a lazy scope collected, with the index of each first item. */
open class LazyIntervals {
    val entries = ArrayList<LazyInterval>()
    val starts = ArrayList<Int>()

    val itemCount: Int get() = if (entries.isEmpty()) 0 else starts.last() + entries.last().count

    fun add(interval: LazyInterval) {
        require(interval.count >= 0) { "count should be >= 0, but was ${interval.count}" }
        starts.add(itemCount)
        entries.add(interval)
    }

    /** The interval holding item [index] and the index inside it. */
    fun find(index: Int): Pair<LazyInterval, Int> {
        if (index < 0 || index >= itemCount) throw IndexOutOfBoundsException("Index $index, size $itemCount")
        var i = starts.binarySearch(index)
        if (i < 0) i = -i - 2
        while (entries[i].count == 0) i--
        return entries[i] to index - starts[i]
    }

    /** The key of item [index]: the interval's key, else the index itself. */
    fun keyOf(index: Int): Any {
        val (interval, local) = find(index)
        return interval.key?.invoke(local) ?: DefaultLazyKey(index)
    }

    fun contentTypeOf(index: Int): Any? {
        val (interval, local) = find(index)
        return interval.contentType(local)
    }

    fun clear() {
        entries.clear()
        starts.clear()
    }

    /** The intervals as an IntervalList, under the names the compiled item providers read (g, D()). */
    val g: IntervalListView get() = IntervalListView(this)

    fun D(): IntervalListView = IntervalListView(this)
}

/** The key of an item that was given none: its index. */
data class DefaultLazyKey(val index: Int)

/** Calls item content with its scope and index, in compiled or source form. */
@Suppress("UNCHECKED_CAST")
fun invokeItemContent(interval: LazyInterval, scope: Any?, local: Int, composer: Composer) {
    val content = interval.content
    if (!interval.indexed) {
        when (content) {
            null -> {}
            is ComposableLambda -> content.invoke(scope, composer, 0)
            is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
            is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(scope)
            else -> error("not an item content: $content")
        }
        return
    }
    when (content) {
        null -> {}
        is ComposableLambda -> content.invoke(scope, local, composer, 0)
        is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, local, composer, 0)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(scope, local)
        else -> error("not an item content: $content")
    }
}

private const val ItemGroupKey = 0x1a2b3c

/** Composes item [index] in a group keyed by its key. */
fun composeLazyItem(intervals: LazyIntervals, index: Int, scope: Any?, composer: Composer) {
    val (interval, local) = intervals.find(index)
    composer.startMovableGroup(ItemGroupKey, interval.key?.invoke(local) ?: DefaultLazyKey(index))
    try {
        invokeItemContent(interval, scope, local, composer)
    } finally {
        composer.endMovableGroup()
    }
}

/** Composes every item of [intervals]; keys must be unique, as in Compose. */
fun composeLazyItems(intervals: LazyIntervals, scope: Any?, composer: Composer) {
    val seen = HashSet<Any>()
    for (index in 0 until intervals.itemCount) {
        val key = intervals.keyOf(index)
        require(seen.add(key)) {
            "Key \"$key\" was already used. If you are using LazyColumn/Row please make sure you provide a unique key for each item."
        }
        composeLazyItem(intervals, index, scope, composer)
    }
}

/** What a lazy layout hands the code that provides its items. */
interface LazyLayoutItemProvider {
    val itemCount: Int
    fun getKey(index: Int): Any = DefaultLazyKey(index)
    fun getContentType(index: Int): Any? = null
    fun getIndex(key: Any): Int = -1
}

/** The state a lazy layout reports for semantics (scrolling by index or by pixels). */
interface LazyLayoutSemanticState {
    val firstVisibleItemIndex: Int
    val firstVisibleItemScrollOffset: Int
    val canScrollForward: Boolean
    suspend fun scrollToItem(index: Int)
    suspend fun animateScrollBy(delta: Float)

    /** The rows and columns told to accessibility; -1 where the count is not known. */
    fun collectionInfo(): CollectionInfo = CollectionInfo(-1, -1)

    /**
     * The scroll position counted in items: the first visible index, with its pixel offset as a
     * fraction small enough never to reach the next index.
     */
    fun pullOffset(): Float = firstVisibleItemIndex + firstVisibleItemScrollOffset / 100_000f
}

/** The items of [intervals] as a lazy layout hands them out one by one, each given [scope]. */
class LazyItemProviderImpl(val intervals: LazyIntervals, val scope: Any?) : LazyLayoutItemProvider {
    override val itemCount: Int get() = intervals.itemCount
    override fun getKey(index: Int): Any = intervals.keyOf(index)
    override fun getContentType(index: Int): Any? = intervals.contentTypeOf(index)
    override fun getIndex(key: Any): Int = (0 until itemCount).firstOrNull { intervals.keyOf(it) == key } ?: -1

    /** Composes item [index] in a group keyed by [key]. */
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int) {
        val (interval, local) = intervals.find(index)
        composer.startMovableGroup(ItemGroupKey, key ?: DefaultLazyKey(index))
        try {
            invokeItemContent(interval, scope, local, composer)
        } finally {
            composer.endMovableGroup()
        }
    }
}

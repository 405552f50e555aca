// Stand-in for Compose foundation's lazy layout keys and pinning: the key-index map of the items
// near the visible range, the list of pinned items and the pinnable item around each item's
// content. Every item is composed here, so nothing needs pinning and the list stays as the code
// leaves it.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable

/** Keys of a lazy layout's items by index and back. */
interface LazyLayoutKeyIndexMap {
    /** The key of item [index], or null when the map does not hold it. */
    fun getKey(index: Int): Any?

    /** The index of the item with [key], or -1. */
    fun getIndex(key: Any): Int
}

/**
 * The keys of the items in [nearestRange] (clipped to the items there are), read from their
 * intervals: the interval's key of the item, else its index as a default key.
 */
open class NearestRangeKeyIndexMap(nearestRange: IntRange, intervals: LazyIntervals) : LazyLayoutKeyIndexMap {
    /** The index of the first key held. */
    @JvmField val keysStartIndex: Int

    /** The keys held, the first at [keysStartIndex]. */
    @JvmField val keys: Array<Any?>

    private val indexOfKey = HashMap<Any, Int>()

    init {
        val last = minOf(nearestRange.last, intervals.itemCount - 1)
        if (last < nearestRange.first) {
            keysStartIndex = 0
            keys = emptyArray()
        } else {
            keysStartIndex = nearestRange.first
            keys = arrayOfNulls(last - nearestRange.first + 1)
            for (index in nearestRange.first..last) {
                val key = intervals.keyOf(index)
                keys[index - keysStartIndex] = key
                indexOfKey[key] = index
            }
        }
    }

    override fun getKey(index: Int): Any? = keys.getOrNull(index - keysStartIndex)

    override fun getIndex(key: Any): Int = indexOfKey[key] ?: -1
}

/** The items a lazy layout keeps while they are pinned (an item pins itself, e.g. while focused). */
class LazyLayoutPinnedItemList : AbstractList<LazyLayoutPinnedItemList.PinnedItem>() {
    interface PinnedItem {
        val key: Any?
        val index: Int
    }

    private val items = ArrayList<PinnedItem>()

    override val size: Int get() = items.size
    override fun get(index: Int): PinnedItem = items[index]

    internal fun pin(item: PinnedItem) {
        if (item !in items) items.add(item)
    }

    internal fun release(item: PinnedItem) {
        items.remove(item)
    }
}

/** One item that can be pinned in [list]; [index] follows the item as the content moves. */
class LazyLayoutPinnableItem(override val key: Any?, private val list: LazyLayoutPinnedItemList) :
    LazyLayoutPinnedItemList.PinnedItem {
    override var index: Int = -1
        internal set
    private var pins = 0

    fun pin() {
        if (pins++ == 0) list.pin(this)
    }

    fun release() {
        check(pins > 0) { "Release should only be called once" }
        if (--pins == 0) list.release(this)
    }
}

/** Composes [content] as the item [key] at [index] of a layout that pins its items in [pinnedItemList]. */
fun LazyLayoutPinnableItem(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: Any?, composer: Composer) {
    val stored = composer.rememberedValue()
    val item = if (stored is LazyLayoutPinnableItem && stored.key == key) {
        stored
    } else {
        LazyLayoutPinnableItem(key, pinnedItemList).also { composer.updateRememberedValue(it) }
    }
    item.index = index
    invokeComposable(content, composer)
}

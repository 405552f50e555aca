/*
 * Iterates both ways over a trie of nested arrays, caching in path one node per level, from the
 * root at path[0] down to the leaf at path[depth - 1] that holds index. next and previous move
 * index by one, then alignPath refills only the levels below the first index segment that changed.
 * This lets currentElement read straight from the cached leaf, so path must match index before
 * every read.
 */
package collections.immutable.iterator

import app.collections.ItemFetcher
import java.util.NoSuchElementException

class TrieIterator<T>(root: Array<Any?>, index: Int, endIndex: Int, depth: Int) : PersistentListIteratorBase<T>(index, endIndex) {
    @JvmField var atTail: Boolean
    @JvmField var depth: Int
    @JvmField var path: Array<Any?>

    init {
        path = arrayOfNulls<Any>(depth)
        this.depth = depth
        val startOffset = if (index == endIndex) 1 else 0
        atTail = startOffset != 0
        path[0] = root
        // When the iterator starts at endIndex, the path is built for index - 1 and atTail is set,
        // so the first previous can read the last element without realigning.
        fillPath(index - startOffset, 1)
    }

    // Skips the trailing levels whose index segment equals `other` and refills the path below the first changed level.
    fun alignPath(other: Int) {
        var shift = 0
        while (ItemFetcher.segment(index, shift) == other) {
            shift += 5
        }

        if (shift > 0) {
            val level = depth - 1
            fillPath(index, level - shift / 5 + 1)
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): T {
        // Position inside the 32-element leaf
        val leafIndex = index and 0x1f
        val leaf = path[depth - 1] as Array<T>
        return leaf[leafIndex]
    }

    fun fillPath(newIndex: Int, rootLevel: Int) {
        // Example: with depth 3 and rootLevel 1, level 1 is taken at shift 10 and the leaf at
        // level 2 at shift 5; currentElement then picks the slot with the low five bits.
        var shift = (depth - rootLevel) * 5
        var level = rootLevel
        while (level < depth) {
            path[level] = (path[level - 1] as Array<Any?>)[ItemFetcher.segment(newIndex, shift)]
            shift -= 5
            level++
        }

    }

    public override fun next(): T {
        if (hasNext()) {
            val currentElement = currentElement()
            index++
            if (index == endIndex) {
                atTail = true
                return currentElement
            }
            alignPath(0)
            return currentElement
        }
        throw NoSuchElementException()
    }

    public override fun previous(): T {
        if (hasPrevious()) {
            index--
            if (atTail) {
                atTail = false
                return currentElement()
            }
            alignPath(31)
            return currentElement()
        }
        throw NoSuchElementException()
    }
}

// Stand-in for Compose's snapshot collections (androidx.compose.runtime.snapshots): a list and a map
// whose reads and writes are reported like those of the states, so the compositions that read them
// recompose when they change.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Snapshots

/** A list whose changes recompose the compositions that read it. */
class SnapshotStateList<T> internal constructor(private val list: MutableList<T>) : MutableList<T> by list {
    constructor() : this(ArrayList())

    private fun read(): MutableList<T> { Snapshots.read(this); return list }
    private inline fun <R> write(block: MutableList<T>.() -> R): R {
        val r = list.block(); Snapshots.written(this); return r
    }

    override val size: Int get() = read().size
    override fun get(index: Int): T = read()[index]
    override fun iterator(): MutableIterator<T> = read().toMutableList().iterator()
    override fun isEmpty(): Boolean = read().isEmpty()
    override fun contains(element: T): Boolean = read().contains(element)
    override fun indexOf(element: T): Int = read().indexOf(element)
    override fun add(element: T): Boolean = write { add(element) }
    override fun add(index: Int, element: T) = write { add(index, element) }
    override fun addAll(elements: Collection<T>): Boolean = write { addAll(elements) }
    override fun remove(element: T): Boolean = write { remove(element) }
    override fun removeAt(index: Int): T = write { removeAt(index) }
    override fun removeAll(elements: Collection<T>): Boolean = write { removeAll(elements) }
    override fun set(index: Int, element: T): T = write { set(index, element) }
    override fun clear() = write { clear() }
    fun toList(): List<T> = read().toList()
}

/** A map whose changes recompose the compositions that read it. */
class SnapshotStateMap<K, V> internal constructor(private val map: MutableMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())

    override fun get(key: K): V? { Snapshots.read(this); return map[key] }
    override val size: Int get() { Snapshots.read(this); return map.size }
    override fun containsKey(key: K): Boolean { Snapshots.read(this); return map.containsKey(key) }
    override fun put(key: K, value: V): V? { val r = map.put(key, value); Snapshots.written(this); return r }
    override fun remove(key: K): V? { val r = map.remove(key); Snapshots.written(this); return r }
    override fun clear() { map.clear(); Snapshots.written(this) }
}


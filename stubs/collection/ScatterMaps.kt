// Stand-ins for androidx.collection's scatter map under the renamed "collection" names: OpenHashMap
// (MutableScatterMap's layout: open addressing over [keys]/[values], with one metadata byte per
// slot packed eight to a long in [metadata]: below 0x80 the 7 low bits of a full slot's hash, 0x80
// empty, 0xFE deleted, 0xFF the end sentinel; capacity 8n - 1), ScatterDefaults (the metadata of an
// empty map) and EntryStore (a store of pointer entries, no member read).
package collection

object ScatterDefaults {
    @JvmField
    val EMPTY_METADATA = longArrayOf(-0x7f7f7f7f7f7f7f01L)
}

interface EntryStore

class OpenHashMap {
    @JvmField var keys: Array<Any?> = arrayOfNulls(0)
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var metadata: LongArray = ScatterDefaults.EMPTY_METADATA
    private var capacity = 0
    var size = 0
        private set

    init {
        allocate(7)
    }

    private fun allocate(newCapacity: Int) {
        capacity = newCapacity
        keys = arrayOfNulls(newCapacity)
        values = arrayOfNulls(newCapacity)
        metadata = LongArray((newCapacity + 15) / 8) { -0x7f7f7f7f7f7f7f80L }
        writeByte(newCapacity, 0xFF)
    }

    private fun readByte(index: Int): Int = ((metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xFF).toInt()

    private fun writeByte(index: Int, value: Int) {
        val shift = (index and 7) shl 3
        val word = index shr 3
        metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun hash(key: Any?): Int = (key?.hashCode() ?: 0) * -0x3361d2af

    /** The slot of [key], or -1. */
    private fun find(key: Any?): Int {
        val h = hash(key)
        val h2 = h and 0x7F
        var index = (h ushr 7) % capacity
        repeat(capacity) {
            val b = readByte(index)
            if (b == 0x80) return -1
            if (b == h2 && keys[index] == key) return index
            index = (index + 1) % capacity
        }
        return -1
    }

    operator fun get(key: Any?): Any? {
        val index = find(key)
        return if (index < 0) null else values[index]
    }

    fun put(key: Any?, value: Any?): Any? {
        val existing = find(key)
        if (existing >= 0) {
            val old = values[existing]
            values[existing] = value
            return old
        }
        if ((size + 1) * 8 > capacity * 7) grow()
        val h = hash(key)
        var index = (h ushr 7) % capacity
        while (readByte(index) < 0x80) index = (index + 1) % capacity
        keys[index] = key
        values[index] = value
        writeByte(index, h and 0x7F)
        size++
        return null
    }

    fun remove(key: Any?): Any? {
        val index = find(key)
        if (index < 0) return null
        val old = values[index]
        keys[index] = null
        values[index] = null
        writeByte(index, 0xFE)
        size--
        return old
    }

    private fun grow() {
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity
        val full = (0 until oldCapacity).filter { readByte(it) < 0x80 }
        allocate(oldCapacity * 2 + 1)
        size = 0
        for (i in full) put(oldKeys[i], oldValues[i])
    }

    fun clear() {
        size = 0
        keys.fill(null)
        values.fill(null)
        metadata.fill(-0x7f7f7f7f7f7f7f80L)
        writeByte(capacity, 0xFF)
    }
}

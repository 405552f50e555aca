// Stand-ins for Coil's memory cache under the renamed "memory" names: a cache key, a cached value
// (bitmap and extras), the strong cache (StrongCache; its entries in BoundedCache, an LRU cache
// sized by the bitmaps' byte counts that hands evicted entries to the weak cache of its owner) and
// the weak cache (bitmaps held by weak references).
package memory

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

data class MemoryKey(val key: String, val extras: Map<String, String> = emptyMap())

class MemoryValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>)

class CacheValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int)

interface StrongCache {
    fun trimMemory(level: Int)

    fun get(key: MemoryKey): MemoryValue?

    fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>)
}

class BoundedCache(maxSize: Int, private val owner: Any?) {
    private val cache = object : LruCache<MemoryKey, CacheValue>(maxSize) {
        override fun sizeOf(key: MemoryKey, value: CacheValue): Int = value.size

        override fun entryRemoved(evicted: Boolean, key: MemoryKey, oldValue: CacheValue, newValue: CacheValue?) {
            val weak = (owner as? app.core.DispatchAdapter)?.first as? WeakCache ?: return
            weak.set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }

    fun get(key: MemoryKey): CacheValue? = cache.get(key)

    fun put(key: MemoryKey, value: CacheValue): CacheValue? = cache.put(key, value)

    fun remove(key: MemoryKey): CacheValue? = cache.remove(key)

    fun size(): Int = cache.size()

    fun maxSize(): Int = cache.maxSize()

    fun evictAll() = cache.evictAll()

    fun trimToSize(size: Int) = cache.trimToSize(size)
}

class WeakCache {
    private class Entry(bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int) {
        @JvmField val bitmap = WeakReference(bitmap)
    }

    private val entries = LinkedHashMap<MemoryKey, Entry>()

    @Synchronized
    fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        entries[key] = Entry(bitmap, extras, size)
    }

    @Synchronized
    fun get(key: MemoryKey): MemoryValue? {
        val entry = entries[key] ?: return null
        val bitmap = entry.bitmap.get() ?: return null.also { entries.remove(key) }
        return MemoryValue(bitmap, entry.extras)
    }
}

// kotlinx.serialization's serializer cache under the renamed package "serializercache": the cache
// (CategoryRequest kind 11 is one), its per-class references and soft references set under a lock,
// and the entry it keeps per class.
package serializercache

import serialization.KSerializer
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

interface SerializerCache {
    fun get(key: KClass<*>): KSerializer<*>?
}

/** One reference per class. */
class ClassValueReferences {
    private val references = ConcurrentHashMap<Class<*>, MutableSoftReference>()

    fun get(type: Class<*>): Any = references.getOrPut(type) { MutableSoftReference() }
}

class MutableSoftReference {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    /** The value, made by factory under the lock when the reference holds none. */
    @Synchronized
    fun setWithLock(factory: () -> Any?): Any? =
        reference.get() ?: factory().also { reference = SoftReference(it) }
}

class CacheEntry(@JvmField val serializer: KSerializer<*>?)

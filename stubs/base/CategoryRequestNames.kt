// Names the merged class app.stream2.CategoryRequest uses under the renamed package "base": a
// source of an extension's constructor (media3's extractor loader), the compiled form of an enum
// kept as its 1-based ordinal (Firebase Installations' registration status), an OkHttp headers
// builder, and a lazily made serializer cache entry (kind 24).
package base

import app.stream2.CategoryRequest
import serialization.KSerializer
import serializercache.CacheEntry
import java.lang.reflect.Constructor
import kotlin.reflect.KClass

interface ConstructorSource {
    /** The constructor of the extension class, or a ClassNotFoundException when it is absent. */
    fun loadConstructor(): Constructor<*>?
}

object EnumHelper {
    /** The values of an enum of count constants, as the compiled code keeps them (1 to count). */
    @JvmStatic
    fun valuesOf(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The 0-based ordinal of a value kept as 1 to count. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}

/** OkHttp's Headers.Builder as the request code names it. */
class HeadersBuilder {
    @JvmField
    val builder = okhttp3.Headers.Builder()

    fun add(name: String, value: String) = apply { builder.add(name, value) }

    fun build(): okhttp3.Headers = builder.build()
}

/** The serializer cache's entry for a class, made on first use from the cache's compute function. */
class LazyValue(@JvmField val kind: Int, private val cache: CategoryRequest, private val key: KClass<*>) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val compute = cache.first as (KClass<*>) -> KSerializer<*>?
        return CacheEntry(compute(key))
    }
}

// Stand-ins for kotlinx.serialization's class serializer cache under the renamed "serialization"
// names: the cache, and an entry (the serializer found for a class, null when none).
package serialization

import kotlin.reflect.KClass
import serializers.Serializer

interface SerializerCache {
    fun serializerFor(klass: KClass<*>): Serializer?
}

class CacheEntry(@JvmField val serializer: Serializer?)

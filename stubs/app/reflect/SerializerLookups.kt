// Holder for kotlinx.serialization's serializer lookups that the serializer caches' factories
// (app/reflect/ClassToTypeMapper.kt, TypeListMapper.kt) call. The first commit reaches them through
// app.support2.UiHelpers, which is pending; the factories import this holder under that name. Each
// lookup hands on to the served library's public API.
package app.reflect

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

object SerializerLookups {
    /**
     * The serializer of a class without type arguments: its own (generated or built in), else, for
     * an interface, the polymorphic one; null when it has neither.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializerOrDefault(kClass: KClass<*>): KSerializer<out Any>? =
        kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null

    /**
     * The serializer of [kClass] with the serializers of its type arguments; an array's element
     * class comes from [elementClassifier]. Null when the class has no serializer for them.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun createSerializer(
        kClass: KClass<*>,
        serializers: List<KSerializer<Any?>>,
        elementClassifier: () -> KClassifier?,
    ): KSerializer<out Any?>? {
        if (kClass.java.isArray) {
            val elementClass = elementClassifier() as? KClass<Any> ?: return null
            return ArraySerializer(elementClass, serializers[0])
        }
        return try {
            EmptySerializersModule().serializer(kClass, serializers, false)
        } catch (e: SerializationException) {
            null
        }
    }

    /**
     * The serializers of [types] found in [module]. With [failOnMissing] a type without one raises
     * SerializationException; without it, the whole result is null.
     */
    fun typeSerializers(module: SerializersModule, types: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        if (failOnMissing) {
            types.map { module.serializer(it) }
        } else {
            types.map { module.serializerOrNull(it) ?: return null }
        }
}

/** The serializer that also takes null: this one if it already does, else its nullable wrapper. */
@Suppress("UNCHECKED_CAST")
fun KSerializer<*>.wrapIfNotNullable(): KSerializer<Any?> =
    if (descriptor.isNullable) this as KSerializer<Any?> else (this as KSerializer<Any>).nullable

/*
 * Maps a class to its serializer through serializerOrDefault. Variant 0 returns that result
 * directly, while any other variant wraps a non-null result with wrapIfNotNullable and passes null
 * through.
 */
package app.reflect

import app.reflect.SerializerLookups as UiHelpers
import kotlin.reflect.KClass

class ClassToTypeMapper(private val variant: Int) : (KClass<*>) -> Any? {
    companion object {
        val classMapper = ClassToTypeMapper(0)
        val nullableClassMapper = ClassToTypeMapper(1)
    }

    override fun invoke(it: KClass<*>): Any? {
        return when (variant) {
            0 -> {
                UiHelpers.serializerOrDefault(it)
            }

            else -> {
                UiHelpers.serializerOrDefault(it)?.wrapIfNotNullable()
            }
        }
    }
}

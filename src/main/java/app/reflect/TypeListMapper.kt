/*
 * Builds a serializer for a generic class from its type arguments. It resolves each argument's
 * serializer in the default module and passes a TypeArgumentLambda over the same types. Variant 0
 * returns the built serializer with TypeArgumentLambda variant 1, and other variants use variant 2
 * and apply wrapIfNotNullable to a non-null result.
 */
package app.reflect

import app.modules.SerializerModules
import app.reflect.SerializerLookups as UiHelpers
import app.typeargs.TypeArgumentLambda
import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeListMapper(private val variant: Int) : Function2<KClass<*>, List<KType>, Any?> {
    companion object {
        val classTypesMapper = TypeListMapper(0)
        val classTypesNullableMapper = TypeListMapper(1)
    }

    override fun invoke(clazz: KClass<*>, types: List<KType>): Any? {
        return when (variant) {
            0 -> {
                // The non-null assertion throws NullPointerException if typeSerializers returns
                // null.
                UiHelpers.createSerializer(
                    clazz,
                    UiHelpers.typeSerializers(SerializerModules.defaultModule, types, true)!!,
                    TypeArgumentLambda(types, 1)
                )
            }

            else -> {
                UiHelpers.createSerializer(
                    clazz,
                    UiHelpers.typeSerializers(SerializerModules.defaultModule, types, true)!!,
                    TypeArgumentLambda(types, 2)
                )?.wrapIfNotNullable()
            }
        }
    }
}

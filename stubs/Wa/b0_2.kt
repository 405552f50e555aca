// Holder for kotlinx.serialization's internal platform helpers under the short name "Wa.b0_2":
// h(kClass) is serializerNotRegistered, the failure when a class has no serializer.
package Wa

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

object b0_2 {
    @JvmStatic
    fun h(kClass: KClass<*>): Nothing = throw SerializationException(
        "Serializer for class '${kClass.simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

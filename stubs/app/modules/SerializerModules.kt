// Holder for the serializers module that kotlinx.serialization's parametrized serializer cache
// looks type arguments up in (app/reflect/TypeListMapper.kt): the empty module, which knows the
// built-in and generated serializers only.
package app.modules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object SerializerModules {
    val defaultModule: SerializersModule = EmptySerializersModule()
}

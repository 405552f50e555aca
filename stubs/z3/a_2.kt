// Stand-in for AndroidX navigation's RouteEncoder under the short name "z3.a_2": it encodes a
// route object with its serializer into the route's argument values, one list of strings per
// argument name (p0). A nested value is kept whole (its string form), as the navigation library's
// encoder keeps it.
package z3

import android.net.Uri
import androidx.navigation.NavType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

@OptIn(ExperimentalSerializationApi::class)
class a_2(private val serializer: Sa.a_2, private val typeMap: Map<String, NavType<*>>) : AbstractEncoder() {
    override val serializersModule: SerializersModule = EmptySerializersModule()
    private val values = LinkedHashMap<String, List<String>>()
    private var elementIndex = -1

    /** The argument values of [route]. */
    fun p0(route: Any): Map<String, List<String>> {
        serializer.serialize(this, route)
        return LinkedHashMap(values)
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        elementIndex = index
        return true
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        if (elementIndex == -1) serializer.serialize(this, value) else put(value)
    }

    override fun encodeNull() = put(null)

    override fun encodeValue(value: Any) = put(value)

    private fun put(value: Any?) {
        val name = serializer.descriptor.getElementName(elementIndex)
        checkNotNull(typeMap[name]) { "Cannot find NavType for argument $name." }
        values[name] = listOf(if (value == null) "null" else Uri.encode(value.toString()))
    }
}

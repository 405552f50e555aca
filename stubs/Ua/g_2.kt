// Holder for kotlinx.serialization's SerialDescriptor under the short name "Ua.g_2": the
// descriptor with the compiled names of its members (a() serialName, e() elementsCount, f(i)
// getElementName). [wrap] gives a served descriptor this shape.
package Ua

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
interface g_2 : SerialDescriptor {
    fun a(): String = serialName
    fun e(): Int = elementsCount
    fun f(index: Int): String = getElementName(index)

    companion object {
        @JvmStatic
        fun wrap(descriptor: SerialDescriptor): g_2 = descriptor as? g_2 ?: Held(descriptor)
    }

    private class Held(private val real: SerialDescriptor) : g_2, SerialDescriptor by real {
        override fun equals(other: Any?) = other is Held && other.real == real
        override fun hashCode() = real.hashCode()
        override fun toString() = real.toString()
    }
}

// Holder for kotlinx.serialization's KSerializer under the short name "Sa.a_2" (the compiled code
// names it without type arguments): a serializer whose descriptor answers to the compiled names of
// its members (NamedDescriptor: a() serialName, e() elementsCount, f(i) getElementName). [wrap]
// gives a served serializer this shape.
package Sa

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface a_2 : KSerializer<Any?> {
    override val descriptor: NamedDescriptor

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun wrap(serializer: KSerializer<*>): a_2 =
            serializer as? a_2 ?: Held(serializer as KSerializer<Any?>)
    }

    private class Held(private val real: KSerializer<Any?>) : a_2 {
        override val descriptor: NamedDescriptor = NamedDescriptor.wrap(real.descriptor)
        override fun serialize(encoder: Encoder, value: Any?) = real.serialize(encoder, value)
        override fun deserialize(decoder: Decoder): Any? = real.deserialize(decoder)
    }
}

/** A SerialDescriptor with the compiled names of the members the callers use. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
interface NamedDescriptor : SerialDescriptor {
    fun a(): String = serialName
    fun e(): Int = elementsCount
    fun f(index: Int): String = getElementName(index)

    companion object {
        @JvmStatic
        fun wrap(descriptor: SerialDescriptor): NamedDescriptor = descriptor as? NamedDescriptor ?: Held(descriptor)
    }

    @OptIn(SealedSerializationApi::class)
    private class Held(private val real: SerialDescriptor) : NamedDescriptor, SerialDescriptor by real {
        override fun equals(other: Any?) = other is Held && other.real == real
        override fun hashCode() = real.hashCode()
        override fun toString() = real.toString()
    }
}

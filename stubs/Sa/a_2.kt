// Holder for kotlinx.serialization's KSerializer under the short name "Sa.a_2" (the compiled code
// names it without type arguments): a serializer whose descriptor carries the short names of its
// members (Ua.g_2). [wrap] gives a served serializer this shape.
package Sa

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface a_2 : KSerializer<Any?> {
    override val descriptor: Ua.g_2

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun wrap(serializer: KSerializer<*>): a_2 =
            serializer as? a_2 ?: Held(serializer as KSerializer<Any?>)
    }

    private class Held(private val real: KSerializer<Any?>) : a_2 {
        override val descriptor: Ua.g_2 = Ua.g_2.wrap(real.descriptor)
        override fun serialize(encoder: Encoder, value: Any?) = real.serialize(encoder, value)
        override fun deserialize(decoder: Decoder): Any? = real.deserialize(decoder)
    }
}

// Holders for kotlinx.serialization's descriptors under the short name "Ua": g_2 is SerialDescriptor;
// a_2 is the class descriptor builder as the compiled code reaches it (a = element(name,
// descriptor), b = its annotations), over the real builder.
package Ua

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

typealias g_2 = SerialDescriptor

class a_2(@JvmField val builder: ClassSerialDescriptorBuilder) {
    var b: List<Annotation>
        get() = builder.annotations
        set(value) {
            builder.annotations = value
        }

    companion object {
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: SerialDescriptor) = builder.builder.element(elementName, descriptor)
    }
}

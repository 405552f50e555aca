// kotlinx.serialization descriptor pieces under the short name "Ua" that the compiled code reaches
// as fields: l_2.j is StructureKind.OBJECT; j_2.d is buildSerialDescriptor's default builder action,
// which adds nothing.
package Ua

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object l_2 {
    @JvmField
    val j: SerialKind = StructureKind.OBJECT
}

class j_2 private constructor() : Function1<Any?, Any?> {
    override fun invoke(builder: Any?): Any? = Unit

    companion object {
        @JvmField
        val d = j_2()
    }
}

// Holder under the short name "Aa": kotlin.math's roundToInt, two material icons that the
// compiled code reaches through the same class, and kotlinx.serialization's buildSerialDescriptor
// (j: its builder action is a compiled lambda, given the builder as Ua.a_2).
package Aa

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object a_2 {
    @JvmStatic
    fun P(value: Float): Int = value.roundToInt()

    /** The "Close" icon. */
    @JvmStatic
    fun t(): ImageVector = close

    /** The clock icon shown beside a running time. */
    @JvmStatic
    fun H(): ImageVector = schedule

    /** buildSerialDescriptor(serialName, kind, typeParameters) with [builderAction] run on its builder. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun j(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builderAction: Any): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) {
            @Suppress("UNCHECKED_CAST")
            (builderAction as (Any?) -> Any?).invoke(Ua.a_2(this))
        }

    private val close = ImageVector("Close")
    private val schedule = ImageVector("Schedule")
}

// Holder under the short name "Aa": kotlin.math's roundToInt, and two material icons that the
// compiled code reaches through the same class.
package Aa

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun P(value: Float): Int = value.roundToInt()

    /** The "Close" icon. */
    @JvmStatic
    fun t(): ImageVector = close

    /** The clock icon shown beside a running time. */
    @JvmStatic
    fun H(): ImageVector = schedule

    private val close = ImageVector("Close")
    private val schedule = ImageVector("Schedule")
}

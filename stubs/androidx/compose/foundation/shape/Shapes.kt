// Stand-in for Compose foundation's shapes: kept, never drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class CornerBasedShape(val corners: List<Any?>) : Shape

class RoundedCornerShape(corners: List<Any?>) : CornerBasedShape(corners)

fun RoundedCornerShape(size: Dp) = RoundedCornerShape(listOf(size))
/**
 * Accepts any percent; the library throws for values outside 0 to 100.
 */
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(listOf(percent))
fun RoundedCornerShape(size: Float) = RoundedCornerShape(listOf(size))
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(listOf(topStart, topEnd, bottomEnd, bottomStart))

val CircleShape = RoundedCornerShape(50)

fun RoundedCornerShape(topStartPercent: Int = 0, topEndPercent: Int = 0, bottomEndPercent: Int = 0, bottomStartPercent: Int = 0) =
    RoundedCornerShape(listOf(topStartPercent, topEndPercent, bottomEndPercent, bottomStartPercent))

// Stand-in for Compose UI's drawing modifiers: kept in the chain, never drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.inert

fun Modifier.clip(shape: Shape): Modifier = inert("clip", shape)

fun Modifier.alpha(alpha: Float): Modifier = inert("alpha", alpha)

fun Modifier.rotate(degrees: Float): Modifier = inert("rotate", degrees)

fun Modifier.scale(scale: Float): Modifier = inert("scale", scale)

fun Modifier.shadow(elevation: Any?, shape: Shape? = null, clip: Boolean = false): Modifier = inert("shadow", elevation, shape)

/** [onDraw] is a draw block (a function of the draw scope); kept, never run. */
fun Modifier.drawWithContent(onDraw: Any): Modifier = inert("drawWithContent", onDraw)

fun Modifier.drawBehind(onDraw: Any): Modifier = inert("drawBehind", onDraw)

fun Modifier.drawWithCache(onBuildDrawCache: Any): Modifier = inert("drawWithCache", onBuildDrawCache)

/** The compiled forms: c is drawBehind with a draw block. */
object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Any): Modifier = modifier.drawBehind(onDraw)
}

// Holder under the short name "i8.e_2", a class the shrinker shared: h(x, y) is Compose's
// Offset(x, y) packed into a long; k(modifier, shape) is Modifier.clip(shape).
package i8

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmStatic
    fun h(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic
    fun k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

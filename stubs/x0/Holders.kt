// Holders for Compose UI's draw scopes under the short package "x0" of the compiled code:
// b_2 a canvas draw scope, e_2 a draw scope, h_2.a the fill style, d_2 the draw calls (rectangle,
// circle, line), which draw nothing.
package x0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias b_2 = CanvasDrawScope
typealias e_2 = DrawScope

object h_2 {
    @JvmField val a: DrawStyle = Fill
}

object d_2 {
    /** drawRect of a colour long at a packed offset and size. */
    @JvmStatic fun i(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {}

    /** drawCircle of a colour long. */
    @JvmStatic fun b(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {}

    /** drawLine with a brush between two packed offsets. */
    @JvmStatic fun e(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) {}
}

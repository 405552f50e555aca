// Stand-in for Compose foundation's background and border modifiers, BorderStroke and the
// ExperimentalFoundationApi marker: the modifiers only keep their colours, brushes and shapes.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.inert
import androidx.compose.ui.unit.Dp

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalFoundationApi

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = inert("background", color, shape)

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier =
    inert("background", brush, shape, alpha)

class BorderStroke(val width: Dp, val brush: Brush) {
    override fun toString() = "BorderStroke($width, $brush)"
}

fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this then BorderModifierNodeElement(border.width, border.brush, shape)

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier =
    this then BorderModifierNodeElement(width, SolidColor(color), shape)

fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = this then BorderModifierNodeElement(width, brush, shape)

/** The border element: a width (in dp), a brush and a shape, kept and never drawn. */
data class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: Shape) : Modifier.Element

fun BorderModifierNodeElement(width: Dp, brush: Brush, shape: Shape) = BorderModifierNodeElement(width.value, brush, shape)

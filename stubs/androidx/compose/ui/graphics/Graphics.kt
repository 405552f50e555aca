// Stand-in for Compose's graphics values: colours, brushes and shapes are only kept.
package androidx.compose.ui.graphics

/** A colour; its value holds the ARGB bits. */
@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((value.toLong() ushr 24) and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = 0f, green: Float = 0f, blue: Float = 0f): Color =
        Color(((alpha * 255).toLong() shl 24) or (value.toLong() and 0xffffffL))

    companion object {
        val Black = Color(0xFF000000L)
        val DarkGray = Color(0xFF444444L)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val White = Color(0xFFFFFFFFL)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Cyan = Color(0xFF00FFFFL)
        val Magenta = Color(0xFFFF00FFL)
        val Transparent = Color(0L)
        val Unspecified = Color(0x10uL)
    }
}

fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong())
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

fun Color.toArgb(): Int = value.toLong().toInt()
val Color.isUnspecified: Boolean get() = this == Color.Unspecified
val Color.isSpecified: Boolean get() = !isUnspecified

interface Shape

object RectangleShape : Shape

abstract class Brush {
    companion object {
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Gradient(colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Gradient(colors)
        fun linearGradient(colors: List<Color>): Brush = Gradient(colors)
    }
}

class SolidColor(val value: Color) : Brush()
class Gradient(val colors: List<Color>) : Brush()

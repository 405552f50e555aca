// Stand-in for Compose's graphics values: colours, brushes and shapes are only kept.
package androidx.compose.ui.graphics

/**
 * A colour; as in Compose, its value holds the ARGB bits in its upper 32 bits (the compiled code
 * passes colours as that long), and the small value 16 means "unspecified".
 */
@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((value.toLong() ushr 56) and 0xff) / 255f
    val red: Float get() = ((value.toLong() ushr 48) and 0xff) / 255f
    val green: Float get() = ((value.toLong() ushr 40) and 0xff) / 255f
    val blue: Float get() = ((value.toLong() ushr 32) and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(
            ((alpha * 255 + 0.5f).toInt() shl 24) or ((red * 255 + 0.5f).toInt() shl 16) or
                ((green * 255 + 0.5f).toInt() shl 8) or (blue * 255 + 0.5f).toInt()
        )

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

fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong() shl 32)
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color = Color.Black.copy(alpha, red, green, blue)
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

fun Color.toArgb(): Int = (value.toLong() ushr 32).toInt()
val Color.isUnspecified: Boolean get() = this == Color.Unspecified
val Color.isSpecified: Boolean get() = !isUnspecified

interface Shape

object RectangleShape : Shape

abstract class Brush {
    companion object {
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Gradient(colors)
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush =
            Gradient(colorStops.map { it.second }, colorStops.map { it.first })
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Gradient(colors)
        fun linearGradient(colors: List<Color>): Brush = Gradient(colors)
    }
}

open class SolidColor(val value: Color) : Brush()
/** A gradient through [colors], at the fractions [stops] when given, else spread evenly. */
open class Gradient(val colors: List<Color>, val stops: List<Float>? = null) : Brush()

/** How a colour mixes with what is under it (kept, never applied). */
@JvmInline
value class BlendMode(val value: Int) {
    companion object {
        val Clear = BlendMode(0)
        val Src = BlendMode(1)
        val Dst = BlendMode(2)
        val SrcOver = BlendMode(3)
        val DstOver = BlendMode(4)
        val SrcIn = BlendMode(5)
        val DstIn = BlendMode(6)
        val SrcOut = BlendMode(7)
        val DstOut = BlendMode(8)
        val SrcAtop = BlendMode(9)
        val DstAtop = BlendMode(10)
        val Xor = BlendMode(11)
        val Plus = BlendMode(12)
        val Modulate = BlendMode(13)
        val Screen = BlendMode(14)
        val Multiply = BlendMode(24)
    }
}

/** A colour filter (kept, never applied). */
open class ColorFilter(val color: Color, val blendMode: BlendMode) {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = ColorFilter(color, blendMode)
    }
}

/** The point a layer scales and rotates around, as fractions of its size. */
@JvmInline
value class TransformOrigin(val packedValue: Long) {
    val pivotFractionX: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val pivotFractionY: Float get() = Float.fromBits(packedValue.toInt())

    companion object {
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float) =
    TransformOrigin((pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL))

/** The properties of a graphics layer; kept, nothing is drawn. */
interface GraphicsLayerScope {
    var alpha: Float
    var scaleX: Float
    var scaleY: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var transformOrigin: TransformOrigin
    var shape: Shape
    var clip: Boolean
}

/** The layer properties a graphicsLayer block sets. */
open class ReusableGraphicsLayerScope : GraphicsLayerScope {
    override var alpha = 1f
    override var scaleX = 1f
    override var scaleY = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var rotationZ = 0f
    override var transformOrigin = TransformOrigin.Center
    override var shape: Shape = RectangleShape
    override var clip = false
}

/** A text or shape shadow (kept, never drawn). */
data class Shadow(val color: Color = Color(0xFF000000L), val offset: Long = 0L, val blurRadius: Float = 0f) {
    companion object {
        val None = Shadow()
    }
}

/** How a path's inside is decided. */
@JvmInline
value class PathFillType(val value: Int) {
    companion object {
        val NonZero = PathFillType(0)
        val EvenOdd = PathFillType(1)
    }
}

/** A path to draw (kept, never drawn). */
interface Path

/** A path backed by an Android path. */
class AndroidPath(val internalPath: android.graphics.Path = android.graphics.Path()) : Path

/** What a draw scope draws on (nothing is drawn on the JVM). */
interface Canvas

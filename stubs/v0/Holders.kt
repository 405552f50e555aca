// Holders for Compose UI's graphics under the short package "v0" of the compiled code, where a
// colour is a long (the ARGB bits in its upper half, as androidx.compose.ui.graphics.Color keeps
// them): u_2 a boxed colour with the Color constants and helpers, L_2 the rectangle shape and the
// Color(long) factory, T a solid-colour brush, E_2 a linear gradient, P_2 a shadow, Q_2 a shape,
// p_2 a brush, N_2 a graphics layer scope.
package v0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Gradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

typealias Q_2 = Shape
typealias p_2 = Brush

/** A colour boxed from its long [a]. */
open class u_2(@JvmField val a: Long) {
    fun toColor(): Color = Color(a.toULong())

    override fun equals(other: Any?) = other is u_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "Color(${java.lang.Long.toHexString(a)})"

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.DarkGray.value.toLong()
        @JvmField val d: Long = Color.Gray.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Red.value.toLong()
        @JvmField val g: Long = Color.Green.value.toLong()
        @JvmField val h: Long = Color.Blue.value.toLong()
        @JvmField val i: Long = Color.Yellow.value.toLong()
        @JvmField val j: Long = Color.Transparent.value.toLong()
        @JvmField val k: Long = Color.Unspecified.value.toLong()

        /** The colour with [alpha] in place of its own. */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The colour's alpha. */
        @JvmStatic
        fun d(color: Long): Float = Color(color.toULong()).alpha
    }
}

object L_2 {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb): the colour long of 32 ARGB bits. */
    @JvmStatic
    fun e(argb: Long): Long = Color(argb).value.toLong()
}

/** A solid-colour brush of a colour long. */
open class T(color: Long) : SolidColor(Color(color.toULong()))

/** A linear gradient of boxed colours ([colors] of u_2), between two packed offsets. */
class E_2(colors: List<*>, stops: List<*>?, start: Long, end: Long, tileMode: Int) :
    Gradient(colors.map { if (it is u_2) it.toColor() else it as Color })

/** A shadow: [blurRadius] and a default mask (the colour and offset take their defaults). */
class P_2(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    constructor(blurRadius: Float, mask: Int) : this(Color(0xFF000000L).value.toLong(), 0L, blurRadius)

    companion object {
        @JvmField val d = P_2(Color(0xFF000000L).value.toLong(), 0L, 0f)
    }
}

/** A graphics layer scope: d sets clipping, g the scale on both axes, m the transform origin. */
open class N_2 : androidx.compose.ui.graphics.ReusableGraphicsLayerScope() {
    fun d(clip: Boolean) { this.clip = clip }
    fun g(scale: Float) { scaleX = scale; scaleY = scale }
    fun m(origin: Long) { transformOrigin = androidx.compose.ui.graphics.TransformOrigin(origin) }
}

typealias r_2 = androidx.compose.ui.graphics.Canvas

// Holders for Compose UI's graphics under the renamed package "graphics" of the compiled code,
// where a colour is a long (see v0.u_2): boxed colours with their constants, solid brushes, the
// shape kind and paths.
package graphics

import androidx.compose.ui.graphics.Shape

typealias ShapeStyle = Shape
typealias GraphicsPath = androidx.compose.ui.graphics.Path
typealias AndroidGraphicsPath = androidx.compose.ui.graphics.AndroidPath

/** A colour boxed from its long; its companion has the colours and the alpha helper. */
class Color(value: Long) : v0.u_2(value) {
    companion object {
        @JvmField val black: Long = v0.u_2.b
        @JvmField val white: Long = v0.u_2.e
        @JvmField val transparent: Long = v0.u_2.j

        /** The colour with [alpha] in place of its own. */
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = v0.u_2.b(color, alpha)
    }
}

object ColorValues {
    @JvmField val black: Long = v0.u_2.b
}

/** Two colours of the app's icons: black and the accent they are tinted with (red). */
object Palette {
    @JvmField val black: Long = v0.u_2.b
    @JvmField val accent: Long = v0.u_2.f
}

object ColorDefaults {
    /** The tint that leaves an icon as it is drawn (unspecified). */
    @JvmField val defaultTint: Long = v0.u_2.k
}

object Shapes {
    @JvmField val rectangle: Shape = v0.L_2.a
}

/** A solid-colour brush of a colour long. */
class SolidBrush(color: Long) : v0.T(color)

/** A solid-colour brush of a colour long. */
class SolidColor(color: Long) : v0.T(color)

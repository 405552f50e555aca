package app.style

import app.graphics.Brush
import app.graphics.Colors
import app.graphics.ShaderBrush
import app.textstyle.StyleMerging

/**
 * A [TextForegroundStyle] that paints with a [ShaderBrush] at the given [alpha].
 *
 * @constructor Creates a [BrushStyle] from a [ShaderBrush].
 *
 * @param value The [ShaderBrush] to use as styling.
 */
class BrushStyle (val value: ShaderBrush, override val alpha: Float) : TextForegroundStyle {
    /**
     * A brush style carries no solid color, so color reports unspecified and painting goes through
     * shader.
     */
    override val color: Long
        get() = Colors.UNSPECIFIED

    /**
     * A BrushStyle never equals UnspecifiedStyle under equals below, so this always returns this
     * and never calls other.
     */
    override fun takeOrElse(other: () -> TextForegroundStyle): TextForegroundStyle = if (equals(UnspecifiedStyle)) {
        other()
    } else {
        this
    }

    override fun merge(other: TextForegroundStyle) = StyleMerging.merge(this, other)

    override val shader: Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // Float.equals compares bit patterns, so NaN equals NaN here while 0.0f and -0.0f differ.
        if (!alpha.equals(other.alpha)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields equals compares, keeping equal styles on equal hash codes.
        return 31 * value.hashCode() + alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}

package app.style

import app.graphics.Brush
import app.graphics.Colors
import app.numbers.LongHashing
import app.textstyle.StyleMerging

/**
 * A [TextForegroundStyle] backed by a packed color value.
 *
 * @constructor Creates a [ColorStyle] from a packed color [Long].
 *
 * @param value The packed color to use as styling.
 */
class ColorStyle(val value: Long) : TextForegroundStyle {

    /**
     * Rejects the packed unspecified color so that "no color" is represented only by
     * UnspecifiedStyle.
     */
    init {
        // 16L is the packed value of an unspecified color.
        require(value != 16L) { "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead." }
    }

    override val color: Long
        get() = value

    /**
     * Never true, since a ColorStyle is not UnspecifiedStyle, so this always returns this.
     */
    override fun takeOrElse(other: () -> TextForegroundStyle): TextForegroundStyle = if (equals(UnspecifiedStyle)) {
        other()
    } else {
        this
    }

    override fun merge(other: TextForegroundStyle) = StyleMerging.merge(this, other)

    override val shader: Brush?
        get() = null

    /**
     * Alpha is read from the packed color itself, not stored separately.
     */
    override val alpha: Float
        get() = Colors.alphaOf(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false
        // Compares through Colors.valuesEqual rather than raw Long equality; hashCode must stay
        // consistent with that comparison.
        if (!Colors.valuesEqual(value, other.value)) return false
        return true
    }

    override fun hashCode(): Int {
        return LongHashing.hash(value)
    }

    override fun toString(): String {
        return "ColorStyle(value=${Colors.describe(value)})"
    }
}

/*
 * Holds the single unspecified text foreground style, which has the unspecified color, no shader
 * and a NaN alpha. Merging is handed to StyleMerging.
 */
package app.style

import app.graphics.Brush
import app.graphics.Colors
import app.textstyle.StyleMerging

/**
 * Unspecified [TextForegroundStyle] whose color is [Colors.UNSPECIFIED] and whose alpha is NaN.
 */
object UnspecifiedStyle : TextForegroundStyle {
    override val color: Long
        get() = Colors.UNSPECIFIED

    /**
     * The object always equals itself, so this always returns the fallback's result.
     */
    override fun takeOrElse(other: () -> TextForegroundStyle): TextForegroundStyle = if (this == UnspecifiedStyle) {
        other()
    } else {
        this
    }

    override fun merge(other: TextForegroundStyle): TextForegroundStyle = StyleMerging.merge(this, other)

    override val shader: Brush?
        get() = null

    override val alpha: Float
        get() = Float.NaN
}

// Stand-in for Compose text's merge of two foreground styles, under the renamed package
// "app.textstyle": a brush style wins over a colour; two brush styles keep the other's brush with
// its alpha, or this alpha where the other's is unspecified.
package app.textstyle

import app.style.BrushStyle
import app.style.TextForegroundStyle

object StyleMerging {
    @JvmStatic
    fun merge(self: TextForegroundStyle, other: TextForegroundStyle): TextForegroundStyle {
        val otherIsBrush = other is BrushStyle
        val selfIsBrush = self is BrushStyle
        return when {
            otherIsBrush && selfIsBrush -> {
                val o = other as BrushStyle
                BrushStyle(o.value, if (o.alpha.isNaN()) self.alpha else o.alpha)
            }
            otherIsBrush -> other
            selfIsBrush -> self
            else -> other.takeOrElse { self }
        }
    }
}

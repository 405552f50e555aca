// Stand-in for Compose text's TextForegroundStyle (the colour or brush a text is painted with)
// under the renamed package "app.style"; its kinds are the tree's ColorStyle, BrushStyle and
// UnspecifiedStyle.
package app.style

import app.graphics.Brush

interface TextForegroundStyle {
    val color: Long
    val alpha: Float
    val shader: Brush?
    fun takeOrElse(other: () -> TextForegroundStyle): TextForegroundStyle
    fun merge(other: TextForegroundStyle): TextForegroundStyle
}

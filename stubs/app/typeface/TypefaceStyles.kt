// The Android typeface style of a font weight and style (missing from the first commit; named by
// app.net.NetworkUtils): bold from weight 600, italic for style 1.
package app.typeface

import android.graphics.Typeface
import app.font.FontStyle
import app.font.FontWeight

fun androidTypefaceStyle(weight: FontWeight, style: FontStyle): Int {
    val bold = weight.weight >= 600
    val italic = style.value == 1
    return when {
        bold && italic -> Typeface.BOLD_ITALIC
        bold -> Typeface.BOLD
        italic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
}

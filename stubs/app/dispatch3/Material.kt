// Holders for Compose material3 that the renamed code reaches under "app.dispatch3": Icon (as a
// function) and Text (through "Button.text"); each hands on to the real-named stand-in.
package app.dispatch3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Icon, in the compiled form. */
fun Icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    androidx.compose.material3.Icon(image, contentDescription, modifier, tint, composer, changed, default)

/** Text. */
object Button {
    @JvmStatic
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = androidx.compose.material3.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

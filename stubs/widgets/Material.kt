// Holders for Compose material3 under the renamed root "widgets" (the compiled code's names): each
// hands on to the real-named stand-in in androidx.compose.material3.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Icon. */
object IconHelper {
    @JvmStatic
    fun Icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        androidx.compose.material3.Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** Icon. */
object AppIcon {
    @JvmStatic
    fun Icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        androidx.compose.material3.Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** Text. */
object AppText {
    @JvmStatic
    fun Text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = androidx.compose.material3.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

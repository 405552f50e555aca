// Stand-in for Compose material3's Text: it records the text it shows (see UiNode); styles and
// colours are kept by the caller's values only, since nothing is laid out or drawn.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any?) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    showText(text, modifier, maxLines, currentComposer)
}

/**
 * The compiled form: the 17 parameters (colours and text units as packed Longs, value classes
 * boxed or null), the composer, two changed words and the defaults mask.
 */
fun Text(
    text: Any?,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: Any?,
    fontFamily: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: Any?,
    style: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val lines = if (default and (1 shl 13) != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
    showText(text?.toString() ?: "", if (default and 2 != 0) null else modifier, lines, composer)
}

/** Records a text; only its first [maxLines] lines are shown. */
internal fun showText(text: String, modifier: Modifier?, maxLines: Int, composer: Composer) {
    val shown = if (maxLines == Int.MAX_VALUE) text else text.lineSequence().take(maxLines).joinToString("\n")
    emitText(shown, modifier ?: Modifier, composer)
}

/** Gives the texts inside [content] a default style. */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    val merged = currentComposer.consume(LocalTextStyle).merge(value)
    CompositionLocalProvider(LocalTextStyle provides merged) { content() }
}

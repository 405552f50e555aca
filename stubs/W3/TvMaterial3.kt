// Holders for TV Compose material3 under the short name "W3" (the compiled code's names): each
// hands on to the real-named stand-in in androidx.tv.material3.
package W3

import androidx.compose.material3.showTopBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.Border
import androidx.tv.material3.CardBorder
import androidx.tv.material3.CardColors
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.CardGlow
import androidx.tv.material3.CardScale
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.Glow
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalColorScheme
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.StateLooks
import androidx.tv.material3.Text
import androidx.tv.material3.Typography

typealias Q_2 = ColorScheme
typealias G0_2 = Typography

/** LocalColorScheme. */
object T {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** LocalTypography. */
object H0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** The content colour as compiled code provides it: a packed Long. */
object W {
    @JvmField
    val a: ProvidableCompositionLocal<Long> = staticCompositionLocalOf { Color.White.value.toLong() }
}

/** Text. */
object F0_2 {
    @JvmStatic
    fun b(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Icon. */
object c0_2 {
    @JvmStatic
    fun a(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** A bar's layout: the title (in the given style) between a leading and a trailing slot, within its insets. */
object K_2 {
    @JvmStatic
    fun a(title: Any?, textStyle: Any?, navigationIcon: Any?, actions: Any?, windowInsets: Any?, composer: Composer, changed: Int) =
        showTopBar(title, null, navigationIcon, actions, composer)
}

/** Border: the compiled constructor takes the stroke and a defaults mask; "c" is no border. */
class Y_2(border: Any?, default: Int) {
    @JvmField
    val border: Border = Border(border)

    companion object {
        @JvmField
        val c: Border = Border.None
    }
}

/** Glow: the compiled constructor takes the colour, the elevation and a defaults mask; "d" is no glow. */
object c_2 {
    @JvmField
    val d: Glow = Glow.None

    @JvmStatic
    operator fun invoke(elevationColor: Any?, elevation: Any?, default: Int): Glow = Glow(
        when (elevationColor) {
            is Color -> elevationColor
            is Long -> Color(elevationColor.toULong())
            else -> Color.Transparent
        },
        if (default and 2 != 0 || elevation !is Dp) Dp(12f) else elevation,
    )
}

/** CardDefaults in the compiled form: a is glow, b colours, c border, d scale. */
object p_2 {
    @JvmStatic
    fun a(glow: Glow?, focusedGlow: Glow?, composer: Composer, default: Int): CardGlow {
        val base = if (default and 1 != 0 || glow == null) Glow.None else glow
        return CardDefaults.glow(base, if (default and 2 != 0 || focusedGlow == null) base else focusedGlow, base)
    }

    @JvmStatic
    fun b(focusedContainerColor: Long, composer: Composer, changed: Int, default: Int): CardColors {
        val scheme = composer.consume(LocalColorScheme)
        val focused = if (default and 4 != 0) scheme.surfaceVariant else Color(focusedContainerColor.toULong())
        return StateLooks(
            scheme.surfaceVariant to scheme.onSurface, focused to scheme.onSurface, focused to scheme.onSurface,
            scheme.surfaceVariant to scheme.onSurface, scheme.surfaceVariant to scheme.onSurface,
        )
    }

    @JvmStatic
    fun c(border: Any?, focusedBorder: Any?, default: Int): CardBorder {
        val base = borderOf(border)
        val focused = if (default and 2 != 0) base else borderOf(focusedBorder)
        return CardDefaults.border(base, focused, focused)
    }

    @JvmStatic
    fun d(focusedScale: Float, default: Int): CardScale =
        CardDefaults.scale(1f, if (default and 1 != 0) 1.1f else focusedScale, 1f)

    private fun borderOf(value: Any?): Border = when (value) {
        is Border -> value
        is Y_2 -> value.border
        else -> Border.None
    }
}

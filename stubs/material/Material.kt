// Holders for Compose material3 under the renamed root "material" (the compiled code's names):
// each hands on to the real-named stand-in in androidx.compose.material3.
package material

import androidx.compose.material3.Badge
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

typealias ColorSet = ButtonColors

/** The colour that content takes when it names none. */
val LocalContentColor: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor

/** Text, in the compiled form. */
fun Text(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/** Text. */
object Texts {
    @JvmStatic
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Text. */
object TextComposables {
    @JvmStatic
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Text. */
object MaterialText {
    @JvmStatic
    fun Text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = material.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Icon. */
object IconComposables {
    @JvmStatic
    fun icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** Icon. */
object IconViews {
    @JvmStatic
    fun icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** Icon. */
object Icons {
    @JvmStatic
    fun icon(image: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed, default)
}

/** AlertDialog. */
object ScaffoldHost {
    @JvmStatic
    fun AlertDialog(
        onDismissRequest: Any?, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = androidx.compose.material3.AlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default,
    )
}

/** Scaffold. */
object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = Scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
        contentColor, contentWindowInsets, content, composer, changed, default,
    )
}

/** Badge. */
object Badges {
    @JvmStatic
    fun badge(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) =
        Badge(modifier, containerColor, contentColor, content, composer, changed)
}

/** DropdownMenu. */
object Menus {
    @JvmStatic
    fun dropdownMenu(
        expanded: Boolean, onDismissRequest: Any?, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any?,
        composer: Composer, changed: Int, changed1: Int,
    ) = DropdownMenu(
        expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
        shadowElevation, border, content, composer, changed, changed1,
    )
}

/** HorizontalDivider: a divider draws nothing and records nothing. */
object Dividers {
    /**
     * Every argument is ignored here, so no line is drawn. In material3, HorizontalDivider draws a
     * line across the available width at the given thickness and colour.
     */
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {}
}

/** NavigationDrawerItem. */
object DrawerItems {
    /**
     * The shape, colors and interactionSource arguments are dropped before the item is shown. In
     * material3, NavigationDrawerItem uses them for its container shape, its selected and
     * unselected colours, and its press indication.
     */
    @JvmStatic
    fun NavigationDrawerItem(
        label: Any?, onClick: Any?, modifier: Modifier?, icon: Any?, badge: Any?, shape: Any?, colors: Any?,
        interactionSource: Any?, composer: Composer, changed: Int,
    ) = showDrawerItem(label, onClick, modifier, icon, badge, composer)
}

/** The colours of a drawer item, built from packed Longs. */
fun DrawerItemColors(
    selectedIconColor: Long, unselectedIconColor: Long, selectedTextColor: Long, unselectedTextColor: Long,
    selectedContainerColor: Long, unselectedContainerColor: Long, selectedBadgeColor: Long, unselectedBadgeColor: Long,
): NavigationDrawerItemColors = NavigationDrawerItemColors(
    color(selectedIconColor), color(unselectedIconColor), color(selectedTextColor), color(unselectedTextColor),
    color(selectedContainerColor), color(unselectedContainerColor), color(selectedBadgeColor), color(unselectedBadgeColor),
)

private fun color(bits: Long) = Color(bits.toULong())

private fun showDrawerItem(label: Any?, onClick: Any?, modifier: Modifier?, icon: Any?, badge: Any?, composer: Composer) =
    androidx.compose.material3.showItem(label, null, onClick, modifier, icon, badge, composer)

/** A click handler that calls the action it wraps (a clickable text's or a button's onClick). */
class ClickLambda(@JvmField val kind: Int, @JvmField val action: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (action as Function0<Any?>).invoke()
        return Unit
    }
}

typealias TabSlot = androidx.compose.material3.TabPosition

/** SliderDefaults in the compiled form: the thumb is only drawn, so it records nothing. */
class SliderThumbs private constructor() {
    /**
     * The interactionSource, modifier, colors, enabled and thumbSize arguments are all ignored,
     * and nothing is drawn. In material3, SliderDefaults.Thumb draws a thumb sized by thumbSize,
     * coloured from colors according to enabled, and reacting to interactionSource.
     */
    fun Thumb(
        interactionSource: Any?, modifier: Modifier?, colors: Any?, enabled: Boolean, thumbSize: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {}

    companion object {
        @JvmField
        val INSTANCE: SliderThumbs = SliderThumbs()
    }
}

// Stand-in for Compose material3's AlertDialog and DropdownMenu: they compose their content only
// while they are shown (a dialog while it is composed, a menu while expanded); menu items are
// controls labelled by their texts.
package androidx.compose.material3

import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    properties: Any? = null,
) = showDialog(modifier, icon, title, text, dismissButton, confirmButton, currentComposer)

/**
 * The compiled form: onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text,
 * shape, the four colours, tonalElevation, properties, the composer, two changed words and the
 * defaults mask.
 */
fun AlertDialog(
    onDismissRequest: Any?,
    confirmButton: Any?,
    modifier: Modifier?,
    dismissButton: Any?,
    icon: Any?,
    title: Any?,
    text: Any?,
    shape: Any?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = showDialog(
    if (default and 4 != 0) null else modifier,
    if (default and 16 != 0) null else icon,
    if (default and 32 != 0) null else title,
    if (default and 64 != 0) null else text,
    if (default and 8 != 0) null else dismissButton,
    confirmButton,
    composer,
)

/** Records a dialog: its icon, title and text, then its buttons. */
fun showDialog(modifier: Modifier?, icon: Any?, title: Any?, text: Any?, dismissButton: Any?, confirmButton: Any?, composer: Composer) {
    emitNode("dialog", modifier ?: Modifier, composer) {
        invokeContent(icon, composer)
        invokeContent(title, composer)
        invokeContent(text, composer)
        invokeContent(dismissButton, composer)
        invokeContent(confirmButton, composer)
    }
}

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: Any? = null,
    scrollState: Any? = null,
    properties: Any? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: Any? = null,
    content: @Composable () -> Unit,
) = showMenu(expanded, modifier, content, currentComposer)

/**
 * The compiled form: expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
 * containerColor, tonalElevation, shadowElevation, border, content (a (ColumnScope, Composer, Int)
 * function), the composer and two words of changed bits.
 */
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: Any?,
    modifier: Modifier?,
    offset: Long,
    scrollState: Any?,
    properties: Any?,
    shape: Any?,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = showMenu(expanded, modifier, content, composer)

/** Records the menu's items while it is expanded. */
fun showMenu(expanded: Boolean, modifier: Modifier?, content: Any?, composer: Composer) {
    if (!expanded) return
    emitNode("menu", modifier ?: Modifier, composer) { invokeContent(content, composer, LayoutScopes.column) }
}

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
) = showMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, currentComposer)

/** The compiled form: text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource. */
fun DropdownMenuItem(
    text: Any?,
    onClick: Any?,
    modifier: Modifier?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    enabled: Boolean,
    colors: Any?,
    contentPadding: Any?,
    interactionSource: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showMenuItem(
    text, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) null else leadingIcon,
    if (default and 16 != 0) null else trailingIcon, default and 32 != 0 || enabled, composer,
)

@Suppress("UNCHECKED_CAST")
fun showMenuItem(text: Any?, onClick: Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, composer: Composer) {
    emitNode("item", modifier ?: Modifier, composer, configure = {
        this.onClick = { (onClick as? Function0<Any?>)?.invoke() }
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(leadingIcon, composer)
        invokeContent(text, composer)
        invokeContent(trailingIcon, composer)
    }
}

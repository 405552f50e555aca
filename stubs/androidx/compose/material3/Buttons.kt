// Stand-in for Compose material3's buttons: each records a control node that its onClick presses;
// its label is the texts of its content.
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

/**
 * Unlike the material3 Button, which draws its shape, colours, elevation, border and content
 * padding, this stub ignores those arguments and interactionSource. Only onClick, modifier,
 * enabled and content reach the recorded node.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showButton(onClick, modifier, enabled, content, currentComposer, LayoutScopes.row)

/**
 * As with Button, the border and the other styling arguments are ignored here, so an outlined
 * button is recorded just like a filled one.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showButton(onClick, modifier, enabled, content, currentComposer, LayoutScopes.row)

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showButton(onClick, modifier, enabled, content, currentComposer, LayoutScopes.row)

/**
 * colors and interactionSource are ignored here, whereas material3 uses colors to set the icon's
 * content colour for enabled and disabled.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showButton(onClick, modifier, enabled, content, currentComposer, LayoutScopes.box)

/**
 * The compiled form of Button, OutlinedButton and TextButton: onClick, modifier, enabled, shape,
 * colors, elevation, border, contentPadding, interactionSource, content (a (RowScope, Composer,
 * Int) function), the composer, the changed bits and the defaults mask.
 */
fun Button(
    onClick: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Any?,
    colors: Any?,
    elevation: Any?,
    border: Any?,
    contentPadding: Any?,
    interactionSource: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showButton(onClick, if (default and 2 != 0) null else modifier, default and 4 != 0 || enabled, content, composer, LayoutScopes.row)

/** The compiled form of IconButton: onClick, modifier, enabled, colors, interactionSource, content. */
fun IconButton(
    onClick: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: Any?,
    interactionSource: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showButton(onClick, if (default and 2 != 0) null else modifier, default and 4 != 0 || enabled, content, composer, LayoutScopes.box)

/** Records a button: a control that [onClick] presses, labelled by the texts of [content]. */
@Suppress("UNCHECKED_CAST")
fun showButton(onClick: Any?, modifier: Modifier?, enabled: Boolean, content: Any?, composer: Composer, scope: Any?) {
    emitNode("button", modifier ?: Modifier, composer, configure = {
        this.onClick = { (onClick as? Function0<Any?>)?.invoke() }
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(content, composer, scope)
    }
}

/** The colours of a button when enabled and disabled. */
class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    fun containerColor(enabled: Boolean): Color = if (enabled) containerColor else disabledContainerColor
    fun contentColor(enabled: Boolean): Color = if (enabled) contentColor else disabledContentColor
}

/** The elevations of a button in its states; nothing casts a shadow here. */
class ButtonElevation(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val focusedElevation: Dp,
    val hoveredElevation: Dp,
    val disabledElevation: Dp,
)

object ButtonDefaults {
    @Composable
    fun buttonColors(
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun outlinedButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun textButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun buttonElevation(
        defaultElevation: Dp = Dp(0f),
        pressedElevation: Dp = Dp(0f),
        focusedElevation: Dp = Dp(0f),
        hoveredElevation: Dp = Dp(1f),
        disabledElevation: Dp = Dp(0f),
    ): ButtonElevation = ButtonElevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation)
}

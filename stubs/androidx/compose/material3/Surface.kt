// Stand-in for Compose material3's Surface and Card: a container that gives its content a content
// colour; the clickable forms record a control node that onClick presses.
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
 * This stub draws nothing: shape, color, the elevations and border are ignored. Compose's Surface
 * clips to the shape and paints the colour, shadow and border; here only contentColor reaches the
 * content.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(color),
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: Any? = null,
    content: @Composable () -> Unit,
) = showContainer("surface", null, true, modifier, contentColor, content, currentComposer, LayoutScopes.box)

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(color),
    tonalElevation: Dp = Dp(0f),
    shadowElevation: Dp = Dp(0f),
    border: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showContainer("surface", onClick, enabled, modifier, contentColor, content, currentComposer, LayoutScopes.box)

/**
 * Card passes no content colour here, so its content keeps the outer one. In Compose, Card gives
 * its content the content colour from its card colours.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    content: @Composable () -> Unit,
) = showContainer("card", null, true, modifier, Color.Unspecified, content, currentComposer, LayoutScopes.column)

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showContainer("card", onClick, enabled, modifier, Color.Unspecified, content, currentComposer, LayoutScopes.column)

/** The compiled form of Surface: modifier, shape, color, contentColor, tonal and shadow elevation, border, content. */
fun Surface(
    modifier: Modifier?,
    shape: Any?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: Any?,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val content0 = if (default and 8 != 0) scheme.contentColorFor(if (default and 4 != 0) scheme.surface else colorOf(color))
    else colorOf(contentColor)
    showContainer("surface", null, true, if (default and 1 != 0) null else modifier, content0, content, composer, LayoutScopes.box)
}

/**
 * Records a container of [kind] around [content], which gets [contentColor] as its content colour
 * when one is given; with [onClick] the container is a control.
 */
@Suppress("UNCHECKED_CAST")
fun showContainer(
    kind: String,
    onClick: Any?,
    enabled: Boolean,
    modifier: Modifier?,
    contentColor: Color,
    content: Any?,
    composer: Composer,
    scope: Any?,
) {
    emitNode(kind, modifier ?: Modifier, composer, configure = {
        if (onClick != null) {
            this.onClick = { (onClick as Function0<Any?>).invoke() }
            this.enabled = this.enabled && enabled
        }
    }) {
        if (contentColor == Color.Unspecified) {
            invokeContent(content, composer, scope)
        } else {
            composer.startProviders(arrayOf(LocalContentColor provides contentColor))
            try {
                invokeContent(content, composer, scope)
            } finally {
                composer.endProviders()
            }
        }
    }
}

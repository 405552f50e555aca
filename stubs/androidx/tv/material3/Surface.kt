// Stand-in for TV Compose material3's surfaces, cards and buttons: the clickable ones record a
// control node that onClick (and onLongClick) press, labelled by the texts of their content. The
// per-state looks (shape, colours, scale, border, glow for the focused, pressed and disabled
// states) are kept as plain values; nothing is focused or drawn here.
package androidx.tv.material3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.internal.LayoutScopes
import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A look for each state of a focusable component. */
class StateLooks<T>(
    val default: T,
    val focused: T,
    val pressed: T,
    val disabled: T,
    val focusedDisabled: T,
)

typealias ClickableSurfaceShape = StateLooks<Shape>
typealias ClickableSurfaceColors = StateLooks<Pair<Color, Color>>
typealias ClickableSurfaceScale = StateLooks<Float>
typealias ClickableSurfaceBorder = StateLooks<Border>
typealias ClickableSurfaceGlow = StateLooks<Glow>
typealias CardShape = StateLooks<Shape>
typealias CardColors = StateLooks<Pair<Color, Color>>
typealias CardScale = StateLooks<Float>
typealias CardBorder = StateLooks<Border>
typealias CardGlow = StateLooks<Glow>

/** A border: a stroke (a foundation BorderStroke), an inset and a shape. */
class Border(val border: Any?, val inset: Dp = 0.dp, val shape: Shape = RectangleShape) {
    companion object {
        val None = Border(null, 0.dp, RectangleShape)
    }
}

class Glow(val elevationColor: Color, val elevation: Dp) {
    companion object {
        val None = Glow(Color.Transparent, 0.dp)
    }
}

class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

class ButtonScale(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float,
    val focusedDisabledScale: Float,
)

object ClickableSurfaceDefaults {
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ClickableSurfaceShape = StateLooks(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface,
    ): ClickableSurfaceColors = StateLooks(
        containerColor to contentColor, focusedContainerColor to focusedContentColor,
        pressedContainerColor to pressedContentColor, disabledContainerColor to disabledContentColor,
        disabledContainerColor to disabledContentColor,
    )

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ): ClickableSurfaceScale = StateLooks(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = disabledBorder,
    ): ClickableSurfaceBorder = StateLooks(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)

    fun glow(glow: Glow = Glow.None, focusedGlow: Glow = glow, pressedGlow: Glow = glow): ClickableSurfaceGlow =
        StateLooks(glow, focusedGlow, pressedGlow, glow, glow)
}

object CardDefaults {
    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ): CardShape = StateLooks(shape, focusedShape, pressedShape, shape, shape)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ): CardColors = StateLooks(
        containerColor to contentColor, focusedContainerColor to focusedContentColor,
        pressedContainerColor to pressedContentColor, containerColor to contentColor, containerColor to contentColor,
    )

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, pressedScale: Float = scale): CardScale =
        StateLooks(scale, focusedScale, pressedScale, scale, scale)

    fun border(border: Border = Border.None, focusedBorder: Border = border, pressedBorder: Border = focusedBorder): CardBorder =
        StateLooks(border, focusedBorder, pressedBorder, border, border)

    fun glow(glow: Glow = Glow.None, focusedGlow: Glow = glow, pressedGlow: Glow = glow): CardGlow =
        StateLooks(glow, focusedGlow, pressedGlow, glow, glow)
}

object IconButtonDefaults {
    val ContainerShape: Shape = CircleShape
    val SmallButtonSize: Dp = 28.dp
    val MediumButtonSize: Dp = 40.dp
    val LargeButtonSize: Dp = 56.dp

    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ): ButtonScale = ButtonScale(scale, focusedScale, pressedScale, disabledScale, focusedDisabledScale)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor,
    ): ButtonColors = ButtonColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor, pressedContainerColor,
        pressedContentColor, disabledContainerColor, disabledContentColor,
    )
}

/**
 * tonalElevation, shape, colors, border and glow are ignored here. The library's Surface clips,
 * fills, outlines and lights its content with them.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    tonalElevation: Dp = 0.dp,
    shape: Shape = RectangleShape,
    colors: Any? = null,
    border: Border = Border.None,
    glow: Glow = Glow.None,
    content: @Composable () -> Unit,
) = showSurface("surface", null, null, true, modifier, content, currentComposer, LayoutScopes.box)

/**
 * tonalElevation and interactionSource are ignored here too. The library tints the container by
 * elevation and reports focus and presses to the interaction source.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    tonalElevation: Dp = 0.dp,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    glow: ClickableSurfaceGlow = ClickableSurfaceDefaults.glow(),
    interactionSource: Any? = null,
    content: @Composable BoxScope.() -> Unit,
) = showSurface("surface", onClick, onLongClick, enabled, modifier, content, currentComposer, LayoutScopes.box)

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: CardGlow = CardDefaults.glow(),
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showSurface("card", onClick, onLongClick, true, modifier, content, currentComposer, LayoutScopes.column)

/**
 * contentPadding, tonalElevation, scale, glow, shape, colors and border are ignored here. The
 * library's Button pads its content by contentPadding and draws itself with the rest.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    scale: ButtonScale? = null,
    glow: Any? = null,
    shape: Any? = null,
    colors: ButtonColors? = null,
    tonalElevation: Dp = 0.dp,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showSurface("button", onClick, onLongClick, enabled, modifier, content, currentComposer, LayoutScopes.row)

/**
 * scale and colors are taken but ignored here. The library's IconButton uses them to draw the
 * button for its current state.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    scale: ButtonScale = IconButtonDefaults.scale(),
    glow: Any? = null,
    shape: Any? = null,
    colors: ButtonColors = IconButtonDefaults.colors(),
    border: Any? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit,
) = showSurface("button", onClick, onLongClick, enabled, modifier, content, currentComposer, LayoutScopes.box)

/** Records a surface of [kind]; with [onClick] it is a control labelled by the texts of its content. */
@Suppress("UNCHECKED_CAST")
fun showSurface(
    kind: String,
    onClick: Any?,
    onLongClick: Any?,
    enabled: Boolean,
    modifier: Modifier?,
    content: Any?,
    composer: Composer,
    scope: Any?,
) {
    // onClick and onLongClick are attached even when enabled is false. In the library, a disabled
    // surface does not run them.
    emitNode(kind, modifier ?: Modifier, composer, configure = {
        if (onClick != null) this.onClick = { (onClick as Function0<Any?>).invoke() }
        if (onLongClick != null) this.onLongClick = { (onLongClick as Function0<Any?>).invoke() }
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(content, composer, scope)
    }
}

/** What a tab row tells its tabs: whether the row holds the focus. */
interface TabRowScope {
    val isActivated: Boolean
}

class TabColors(
    val contentColor: Color,
    val inactiveContentColor: Color,
    val selectedContentColor: Color,
    val focusedContentColor: Color,
    val focusedSelectedContentColor: Color,
    val disabledContentColor: Color,
    val disabledInactiveContentColor: Color,
    val disabledSelectedContentColor: Color,
)

// Stand-in for Compose material3's Switch, Checkbox and RadioButton: each records a toggle node
// showing its state; toggling the node calls the caller's handler.
package androidx.compose.material3

import androidx.compose.material3.internal.invokeContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = showToggle("switch", checked, onCheckedChange, modifier, enabled, thumbContent, currentComposer)

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = showToggle("checkbox", checked, onCheckedChange, modifier, enabled, null, currentComposer)

@Composable
fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = showToggle("radio", selected, onClick?.let { click -> { _: Boolean -> click() } }, modifier, enabled, null, currentComposer)

/** The compiled form of Switch: checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource. */
@Suppress("UNCHECKED_CAST")
fun Switch(
    checked: Boolean,
    onCheckedChange: Any?,
    modifier: Modifier?,
    thumbContent: Any?,
    enabled: Boolean,
    colors: Any?,
    interactionSource: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showToggle(
    "switch", checked, (onCheckedChange as Function1<Any?, Any?>?)?.let { f -> { v: Boolean -> f(v); Unit } },
    if (default and 4 != 0) null else modifier, default and 16 != 0 || enabled, if (default and 8 != 0) null else thumbContent, composer,
)

/** The compiled form of Checkbox: checked, onCheckedChange, modifier, enabled, colors, interactionSource. */
@Suppress("UNCHECKED_CAST")
fun Checkbox(
    checked: Boolean,
    onCheckedChange: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: Any?,
    interactionSource: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showToggle(
    "checkbox", checked, (onCheckedChange as Function1<Any?, Any?>?)?.let { f -> { v: Boolean -> f(v); Unit } },
    if (default and 4 != 0) null else modifier, default and 8 != 0 || enabled, null, composer,
)

/** The compiled form of RadioButton: selected, onClick, modifier, enabled, colors, interactionSource. */
@Suppress("UNCHECKED_CAST")
fun RadioButton(
    selected: Boolean,
    onClick: Any?,
    modifier: Modifier?,
    enabled: Boolean,
    colors: Any?,
    interactionSource: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = showToggle(
    "radio", selected, (onClick as Function0<Any?>?)?.let { f -> { _: Boolean -> f(); Unit } },
    if (default and 4 != 0) null else modifier, default and 8 != 0 || enabled, null, composer,
)

/** Records a toggle showing [checked]; without a handler it only shows its state. */
fun showToggle(
    kind: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    content: Any?,
    composer: Composer,
) {
    emitNode(kind, modifier ?: Modifier, composer, configure = {
        this.checked = checked
        if (onCheckedChange != null) this.onCheckedChange = onCheckedChange
        this.enabled = this.enabled && enabled
    }) {
        invokeContent(content, composer)
    }
}

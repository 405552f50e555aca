// Stand-in for Compose foundation's clickable modifiers: they mark the node as a control.
package androidx.compose.foundation

import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    this then ClickableElement(enabled, onClickLabel, onClick)

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClickLabel, onClick)

/**
 * onDoubleClick and onLongClickLabel are dropped here, unlike Compose, which handles double
 * clicks.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClickLabel, onClick, onLongClick)

// Stand-in for Compose UI's popups and dialogs: while one is in the composition its content is
// composed and recorded under a "popup" or "dialog" node (nothing is drawn or positioned).
package androidx.compose.ui.window

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.unit.IntOffset

/** Places a popup relative to its anchor (never asked here). */
interface PopupPositionProvider

class PopupProperties(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: Int = 0,
    val excludeFromSystemGesture: Boolean = true,
    val clippingEnabled: Boolean = true,
)

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: Int = 0,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

/** Records a window node of [kind] holding [content]; nothing here asks it to be dismissed. */
internal fun composeWindow(kind: String, onDismissRequest: (() -> Unit)?, content: Any?, composer: Composer) {
    emitNode(kind, Modifier, composer) { invokeComposable(content, composer) }
}

fun Popup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: () -> Unit,
) = composeWindow("popup", onDismissRequest, content, currentComposer)

fun Popup(
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset(0L),
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: () -> Unit,
) = composeWindow("popup", onDismissRequest, content, currentComposer)

fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: () -> Unit) =
    composeWindow("dialog", onDismissRequest, content, currentComposer)

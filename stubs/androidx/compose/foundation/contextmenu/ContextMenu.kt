// Stand-in for Compose foundation's context menu: its state (closed, or open at a position), the
// gestures that open it, its position provider and its popup. The opening gesture (a secondary
// press) is recorded as the node's long click; the popup records a "popup" node while it is in
// the composition, after running its builder block on a menu scope.
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider

/** Whether a context menu is open, and where; a change recomposes whoever read it. */
class ContextMenuState(initialStatus: Status = Status.Closed) {
    var status: Status by mutableStateOf(initialStatus)

    sealed class Status {
        /** Open at [offset], relative to the component that opened it. */
        class Open(val offset: Offset) : Status() {
            override fun equals(other: Any?): Boolean = other is Open && other.offset == offset
            override fun hashCode(): Int = offset.hashCode()
            override fun toString(): String = "Open(offset=$offset)"
        }

        object Closed : Status() {
            override fun toString(): String = "Closed"
        }
    }
}

/** Places the menu at [localPosition] inside its anchor (nothing is placed here). */
class ContextMenuPopupPositionProvider(val localPosition: IntOffset) : PopupPositionProvider

/** What a context menu's builder block runs on. */
class ContextMenuScope

/** Opens [state] at the component's origin when the node is pressed the secondary way. */
fun Modifier.contextMenuGestures(state: ContextMenuState): Modifier =
    this then ClickableElement(true, null, null, onLongClick = { state.status = ContextMenuState.Status.Open(Offset.Zero) })

/** The menu's popup: builds the menu with [contextMenuBuilderBlock] and records it. */
fun ContextMenuPopup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
) {
    emitNode("popup", modifier, currentComposer) {
        ContextMenuScope().contextMenuBuilderBlock()
    }
}

// Holders for Compose UI's windows under the short package "m1" of the compiled code: h_2.a is
// Popup (position provider, dismiss request, properties, content), t the position provider,
// u_2 the popup properties, n_2 the dialog properties; m_2, q_2 and o_2 are the popup and dialog
// views' contracts (their content and parameter updates), which no window here creates.
package m1

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.composeWindow

typealias t = PopupPositionProvider
typealias u_2 = PopupProperties
typealias n_2 = DialogProperties

object h_2 {
    /** Popup: composes [content] while it is in the composition. */
    @JvmStatic
    fun a(
        positionProvider: PopupPositionProvider,
        onDismissRequest: Function0<*>?,
        properties: PopupProperties?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWindow("popup", onDismissRequest?.let { { it(); Unit } }, content, composer)
}

/** A window view's content. */
interface m_2 {
    fun a(changed: Int, composer: Composer)
}

/** A popup view: its content, and the update of its parameters. */
interface q_2 : m_2 {
    fun k(onDismissRequest: () -> Unit, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection)
}

/** A dialog's update of its parameters. */
interface o_2 {
    fun e(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection)
}

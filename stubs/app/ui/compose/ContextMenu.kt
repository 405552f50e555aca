// Compose foundation's context menu pieces under the renamed package "app.ui.compose" (the same
// package as the app's merged lambdas there): h_2 the popup position provider, c_2 the menu's
// colours, t.c the menu popup. The popup records its node while it is in the composition; its
// builder block (O0.d0_2) adds no item here.
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

typealias h_2 = androidx.compose.ui.window.PopupPositionProvider

/** The colours of a context menu (none is read here). */
class c_2

object t {
    @JvmStatic
    fun c(positionProvider: h_2, onDismiss: Function0<Unit>, modifier: Modifier, colors: c_2, builder: O0.d0_2, composer: Composer, changed: Int) {
        emitNode("popup", modifier, composer) {}
    }
}

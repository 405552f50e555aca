// Holders for Compose UI's focus under the short package "t0" of the compiled code: o_2 a focus
// requester (b requests focus), u_2 a focus state (a: has focus, b: is focused), v_2 a focus
// target node, d_2.C a node's request for focus coming from a direction.
package t0

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetNode

typealias v_2 = FocusTargetNode

open class o_2 : FocusRequester() {
    fun b() = requestFocus()
}

interface u_2 : FocusState {
    fun a(): Boolean = hasFocus
    fun b(): Boolean = isFocused
}

object d_2 {
    /** Requests focus for [node], entering from [direction]; whether it took it. */
    @JvmStatic
    fun C(node: FocusTargetNode, direction: Int): Boolean? = node.requestFocus()
}

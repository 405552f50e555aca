// Holders for Compose UI's focus under the short package "t0" of the compiled code: o_2 a focus
// requester (b requests focus), u_2 a focus state (a: has focus, b: is focused).
package t0

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

open class o_2 : FocusRequester() {
    fun b() = requestFocus()
}

interface u_2 : FocusState {
    fun a(): Boolean = hasFocus
    fun b(): Boolean = isFocused
}

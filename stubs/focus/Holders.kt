// Holder for Compose UI's focus state under the renamed package "focus".
package focus

import androidx.compose.ui.focus.FocusState

interface FocusInfo : FocusState {
    fun hasFocus(): Boolean = hasFocus
}

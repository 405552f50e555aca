/*
 * Compose modifier node that calls onFocusChanged only when a focus event carries a state
 * different from the stored one; the first event fires because storage starts as null.
 */
package ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusChangeNode: Modifier.Node(), FocusEventModifierNode {
    var focusState: FocusState? = null
    /**
     * Must be assigned before the first focus event, or reading it throws.
     */
    lateinit var onFocusChanged: (FocusState) -> Unit
    override fun onFocusEvent(focusState: FocusState) {
        if (this.focusState != focusState) {
            this.focusState = focusState

            onFocusChanged(focusState)
        }
    }
}

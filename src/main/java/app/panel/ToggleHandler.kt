/*
 * One-argument handler whose behavior depends on kind.
 */
package app.panel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class ToggleHandler(
    private val action: (() -> Unit)?,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(_value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores its argument and runs action only while state is false. Action
                // must be non-null here.
                if (!state.value) {
                    action!!.invoke()
                } else return
            }
            1 -> {
                // Kind 1 expects a FocusState, copies isFocused into state and runs action only
                // when focus is gained.
                val focusState = _value as FocusState
                state.value = focusState.isFocused
                if (focusState.isFocused) {
                    action!!.invoke()
                } else return
            }
            else -> {
                // Other kinds flip state and run action if it is present.
                state.value = !state.value
                action?.invoke()
            }
        }
    }
}

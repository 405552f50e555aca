/*
 * Forwards each text change to callback and stores it in state. Kind 1 writes the state before
 * calling callback, and every other kind calls callback first.
 */
package app.panel

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val callback: (String) -> Unit,
    private val state: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (kind) {
            0 -> {
                callback(query)
                state.value = query
            }
            1 -> {
                state.value = query
                callback(query)
            }
            else -> {
                callback(query)
                state.value = query
            }
        }
    }
}

/*
 * Assigns the captured item to the captured state on every call; both kind branches do the same.
 */
package app.panel

import androidx.compose.runtime.MutableState
import app.model.MediaItem

/**
 * Simple action storing [item] in [state].
 */
class SetValueAction(
    private val item: MediaItem,
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> state.value = item
            else -> state.value = item
        }
    }
}

package app.player.ui3

import androidx.compose.runtime.MutableState

/**
 * The state actions of the home's panes (a merged lambda class; kind picks the action): 7 closes
 * what the boolean [state] keeps open (a playlist's menu, once the playlist is deleted), 8 flips it
 * (the search pane shown or not).
 */
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        when (kind) {
            7 -> flag.value = false
            8 -> flag.value = !flag.value
            else -> error("StateAction kind $kind")
        }
    }
}

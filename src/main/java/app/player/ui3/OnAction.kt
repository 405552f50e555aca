package app.player.ui3

import androidx.compose.runtime.MutableState

/**
 * The actions of the playlists page (a merged lambda class of the first commit, missing from it;
 * kind picks the action): 9 is the list's add button, as app/ui6/NavDrawerContentLambda hands it
 * to the list: it opens the add form, which the page shows while [state] is true.
 */
class OnAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> (state as MutableState<Boolean>).value = true
            else -> error("OnAction kind $kind")
        }
    }
}

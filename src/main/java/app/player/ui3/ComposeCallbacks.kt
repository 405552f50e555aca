package app.player.ui3

import androidx.compose.runtime.MutableState
import app.playlist.PlaylistViewModel2

/**
 * The completion callbacks of the playlists page (a merged lambda class of the first commit, missing
 * from it; kind picks the callback): 4 is the add form's end, as app/ui6/NavDrawerContentLambda
 * hands it to the form it shows while [state] is true: the playlists load again and the form closes.
 */
class ComposeCallbacks(private val kind: Int, private val target: Any?, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            4 -> {
                (target as PlaylistViewModel2).loadPlaylists()
                (state as MutableState<Boolean>).value = false
            }
            else -> error("ComposeCallbacks kind $kind")
        }
    }
}

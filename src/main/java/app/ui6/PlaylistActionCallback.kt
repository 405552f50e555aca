/*
 * Callbacks that act on one playlist through an optional view model. They either flip its default
 * flag or remove it, and each hands a callback built around the shared state to the view model.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import app.dispatch3.StateCallback
import app.player.ui3.StateAction
import app.playlist.PlaylistViewModel2
import com.rallerel.model.Playlist

/**
 * Named `() -> Unit` callbacks for a playlist entry.
 *
 *   kind 0 — update a playlist's default flag
 *   kind 1 — remove a playlist
 */
class PlaylistActionCallback(
    private val listener: PlaylistViewModel2?,
    private val playlist: Playlist,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // A null listener makes either kind a no-op. The flag sent is the negation of the
            // playlist's isDefault value at the time the callback was constructed.
            0 -> listener?.updatePlaylistFlag(
                playlist.id,
                !playlist.isDefault,
                StateCallback(11, listener, state),
            )
            else -> listener?.removePlaylist(
                playlist.id,
                StateAction(7, state),
            )
        }
        // Returns Unit whether or not a listener was present.
        return Unit
    }
}

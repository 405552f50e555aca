/*
 * Click handler for one playlist row that either flips the playlist's default flag or removes the
 * playlist through the view model, with kind choosing which. Flag updates pass a
 * PlaylistRefreshAction as the callback, and removal passes the shared no-op callback.
 */
package app.playlist.ui

import app.playlist.PlaylistViewModel2
import com.rallerel.model.Playlist

/**
 * Actions on a single playlist: kinds 0 and 2 toggle its default flag and reload, kind 1 removes it.
 */
class PlaylistItemAction(
    private val viewModel: PlaylistViewModel2?,
    private val playlist: Playlist,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Every branch calls through ?., so a null view model makes every kind do nothing.
                // The new flag is the negation of the current one, so a default playlist (true) is
                // sent false.
                viewModel?.updatePlaylistFlag(
                    playlist.getId(),
                    playlist.isDefault().not(),
                    PlaylistRefreshAction(kind = 0, viewModel = viewModel)
                )
            }
            1 -> {
                viewModel?.removePlaylist(playlist.getId(), EmptyAction.instance)
            }
            else -> {
                viewModel?.updatePlaylistFlag(
                    playlist.getId(),
                    playlist.isDefault().not(),
                    PlaylistRefreshAction(kind = 1, viewModel = viewModel)
                )
            }
        }
    }
}

/*
 * Callback that asks the captured view model to reload its playlists each time it is invoked.
 */
package app.playlist.ui

import app.playlist.PlaylistViewModel2

/**
 * Reloads the playlists of [viewModel].
 */
class PlaylistRefreshAction(
    private val viewModel: PlaylistViewModel2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPlaylists()
    }
}

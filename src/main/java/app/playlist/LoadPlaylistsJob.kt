/*
 * Fetches the repository's playlists in the caller's context, then hands them to
 * PlaylistsLoadedJob on the main thread.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPlaylistsJob(
    private val viewModel: PlaylistViewModel2
) {
    suspend fun run() {
        val playlists =
            viewModel.repository.playlists()

        withContext(Dispatchers.Main) {
            PlaylistsLoadedJob(viewModel, playlists).run()
        }
    }
}

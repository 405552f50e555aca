/*
 * Fetches the pack for the view model's playlistId through its repository, then hands the result
 * to ApplyCredentials on the main thread.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadCredentials(
        private val viewModel: PlaylistViewModel3
) {

    suspend operator fun invoke() {
        val m = viewModel.repository
        val itemId = viewModel.playlistId
        val apiResult = m.fetchPlaylistPack(itemId)
        withContext(Dispatchers.Main) { ApplyCredentials(apiResult, viewModel).invoke(this) }
    }
}

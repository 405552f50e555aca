/*
 * Loads a playlist's cached movie data in the calling coroutine, then launches LabelUpdater on
 * Main in the given scope to publish it.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistLoader(
    private val scope: CoroutineScope,
    private val viewModel: CategoryViewModel2
) {
    suspend fun load() {
        val loadMovies = viewModel.playlistRepository.loadPlaylistCache(viewModel.playlistId)
        // Launched, not awaited, so load returns before the data is published.
        scope.launch(Dispatchers.Main) {
            LabelUpdater(loadMovies, viewModel).update()
        }
    }
}

/*
 * Keeps only the playlist movies that belong to one category and posts them on Main through
 * ListPoster.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemFilter(
    private val scope: CoroutineScope,
    private val viewModel: CategoryViewModel2,
    private val itemId: Int
) {
    suspend fun load() {
        // The cache is loaded only when the view model holds no list yet.
        val movies = viewModel.mutableItems.value
            ?: viewModel.playlistRepository.loadPlaylistCache(viewModel.playlistId).movies

        // itemId is matched against the keys of each movie's categories map.
        val filtered = movies.filter { movie ->
            movie.categories.containsKey(itemId)
        }

        scope.launch(Dispatchers.Main) {
            ListPoster(viewModel, filtered)
        }
    }
}

/*
 * Finds the view model's category in the cached movie data and passes it, possibly null, to
 * PlaylistSetter on the main thread.
 */
package app.playlist

import app.model.PlaylistCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryLoader2(
    private val viewModel: CategoryViewModel
) {
    suspend fun load() {
        val categoryId = viewModel.categoryId
        // Null when no movie data is cached or no category id matches.
        val category = PlaylistCache.moviesData?.categories?.firstOrNull { it.id == categoryId }
        withContext(Dispatchers.Main) {
            PlaylistSetter(viewModel, category)
        }
    }
}

/*
 * Keeps the series whose categories contain categoryId. It filters the already loaded list when
 * there is one, and the repository's pack cache otherwise, then syncs the result on the main
 * thread.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FilterByPlaylistContinuation(viewModel: CategoryViewModel3, categoryId: Int) {
    val visibleItems = (viewModel.mutableAllItems.value ?: viewModel.repository.loadPlaylistPackCache(viewModel.playlistId).series)
        .filter { categoryId in it.categories }

    withContext(Dispatchers.Main) { ItemsStateSync(viewModel, visibleItems) }
}

/*
 * Awaits RemoveFavoriteJob in scope before calling loadFavorites. If the job throws, await
 * rethrows the error and the reload is skipped.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun RefreshAfterLoadContinuation(scope: CoroutineScope, viewModel: FavoritesViewModel, playlistId: Int, page: Int) {
    scope.async { RemoveFavoriteJob(viewModel, playlistId, page) }.await()
    viewModel.loadFavorites(playlistId)
}

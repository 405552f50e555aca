/*
 * Awaits InsertFavoriteJob in scope before calling loadFavorites. If the job throws, await
 * rethrows the error and the reload is skipped.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun RefreshAfterSaveContinuation(scope: CoroutineScope, viewModel: FavoritesViewModel, playlistId: Int, page: Int) {
    scope.async { InsertFavoriteJob(viewModel, playlistId, page) }.await()
    viewModel.loadFavorites(playlistId)
}

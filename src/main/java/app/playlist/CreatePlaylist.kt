package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/*
  CreatePlaylist — saves the form state as playlist itemId in a child
  coroutine, then calls onUpdated on the main thread.
 */
class CreatePlaylist(
        private val dispatcher: LoginViewModel,
        private val itemId: Int,
        private val playlist: AddPlaylistState,
        private val onUpdated: () -> Unit
) {

    /**
     * Awaiting the child before switching to Main keeps onUpdated from running before the insert
     * is done.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val job = scope.async {
            SavePlaylist(dispatcher, itemId, playlist, onUpdated).invoke()
        }
        job.await()
        withContext(Dispatchers.Main) {
            onUpdated()
        }
    }
}

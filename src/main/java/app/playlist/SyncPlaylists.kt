package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/*
  SyncPlaylists — saves the form state in a child coroutine, then calls
  onSuccess with the result on the main thread.
 */
class SyncPlaylists(
        private val viewModel: LoginViewModel,
        private val playlist: AddPlaylistState,
        private val onSuccess: (Long) -> Unit
) {
    // Set by the save step; stays -1 until then
    private var result: Long = -1

    /**
     * onSuccess always runs after the save has finished, because the child is awaited first.
     */
    suspend fun run(scope: CoroutineScope) {
        scope.async {
            // The saveForm return value is kept in result so the main-thread step can pass it on.
            result = viewModel.dispatcher.saveForm(playlist)
        }.await()

        withContext(Dispatchers.Main) {
            onSuccess(result)
        }
    }
}

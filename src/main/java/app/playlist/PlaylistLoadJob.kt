/*
 * Fetches a playlist's details from the repository, then switches to Main, because LiveData values
 * must be set on the main thread.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaylistLoadJob(
    private val vm: PlaylistInfoViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val model = vm.repository.extractData(vm.playlistId)
        withContext(Dispatchers.Main) {
            // Shows the error if there is one, otherwise the loaded details
            val error = model.error
            // When there is an error, server and account info keep their earlier values.
            if (error != null) {
                vm.error.value = error
            } else {
                vm.serverInfo.value = model.serverInfo
                vm.accountInfo.value = model.accountInfo
            }
        }
    }
}

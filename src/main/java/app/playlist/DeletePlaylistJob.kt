/*
 * Deletes the playlist by id, then blocks the calling thread until onDeleted has run on the main
 * thread.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DeletePlaylistJob(
    private val viewModel: PlaylistViewModel2,
    private val playlistId: Int,
    private val onDeleted: () -> Unit
) {
    suspend fun run() {
        viewModel.repository.deleteById(playlistId)
        runBlocking(Dispatchers.Main) {
            onDeleted()
        }
    }
}

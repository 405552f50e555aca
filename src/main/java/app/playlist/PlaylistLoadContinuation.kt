/*
 * Fetches a playlist's first page and then its next page on the calling dispatcher, and hands both
 * lists to PlaylistResultsSync on the main thread.
 */
package app.playlist

import app.dispatch2.ActionDispatcher
import app.model.Serie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaylistLoadContinuation(viewModel: PlaylistViewModel3, playlistId: Int) {
    val sourceItems = viewModel.repository.findPlaylistById(playlistId)
        ?.let { ActionDispatcher.createPlaylistSource(it).fetchFirstPage(it) }
        ?: ArrayList<Serie>()

    // The playlist is looked up again for the second page, so each lookup that returns null gives
    // an empty list for its own page only.
    val updatedItems = viewModel.repository.findPlaylistById(playlistId)
        ?.let { ActionDispatcher.createPlaylistSource(it).fetchNextPage(it) }
        ?: ArrayList<Serie>()

    withContext(Dispatchers.Main) { PlaylistResultsSync(viewModel, sourceItems, updatedItems) }
}

/*
 * Loads one item's data in stages off the main thread and switches to Main to publish each stage.
 * A cached copy is published first if there is one, then the fetched item with its movie details,
 * then related entries.
 */
package app.playlist

import app.xtream.DefaultSource
import app.xtream.XtreamSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemDetailsLoader(
    private val viewModel: ItemDetailViewModel
) {
    suspend fun load() {
        val repository = viewModel.repository
        val playlistId = viewModel.playlistId
        val itemId = viewModel.itemId

        // An unknown playlist ends the load before anything is published.
        val playlist = repository.findPlaylistById(playlistId) ?: return
        val cached = repository.findCachedPlaylist(itemId)

        if (cached != null) {
            // Launched without waiting, so fetching goes on at once.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                PlayerNoticeSaver(viewModel, cached)
            }
        }

        // Playlists flagged isSmarters use XtreamSource; all others use DefaultSource.
        val fetcher: ItemFetcher = if (playlist.isSmarters) XtreamSource() else DefaultSource()
        // A failed fetch ends here, leaving at most the cached copy published.
        val item = fetcher.fetchItem(playlist, itemId) ?: return

        val details = viewModel.store.fetchMovieDetails(item.imdbId)

        withContext(Dispatchers.Main) {
            PlaylistDataUpdater(viewModel, item, details)
        }

        // Picks from the same playlist by the item's categories, passing the item's own id and a
        // count of 6.
        val related = repository.pickRandomEntries(playlistId, item.id, item.categories, 6)
        withContext(Dispatchers.Main) {
            SecondaryListUpdater(viewModel, related)
        }
    }
}

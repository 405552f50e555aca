package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
  LoadPlaylist — loads the item shown by PlaylistItemViewModel.

    1. Reads the playlist with playlistId from the database; stops if missing.
    2. If a cached entry exists for itemId, it is published on the main thread.
    3. Loads the item from XtreamSource (Smarters playlists) or DefaultSource,
       then fetches its details, and publishes both on the main thread.
 */
class LoadPlaylist(private val viewModel: PlaylistItemViewModel) {

    suspend operator fun invoke() {
        // A missing playlist ends the load with no LiveData written.
        val item = viewModel.database.findPlaylist(viewModel.playlistId) ?: return
        // The cached entry is shown first, so the header may change twice: cached value, then
        // loaded value.
        app.dispatch2.ActionDispatcher.findCachedPlaylist(viewModel.itemId)?.let { poster ->
            withContext(Dispatchers.Main) {
                viewModel.mutableHeader.value = poster
            }
        }
        val repository = if (item.isSmarters()) {
            app.xtream.XtreamSource()
        } else {
            app.xtream.DefaultSource()
        }
        // A null load result leaves any cached header in place and writes no items or status.
        val result = repository.fetchSeriesInfo(item, viewModel.itemId) ?: return
        val details = viewModel.repository.fetchTvDetails(result.first.tmdbId)
        // All three values are set together on the main thread, after the details fetch has
        // returned.
        withContext(Dispatchers.Main) {
            viewModel.mutableHeader.value = result.first
            viewModel.mutableItems.value = result.second
            viewModel.mutableStatus.value = details
        }
    }
}

/*
 * Loads a movie's links. It looks up the playlist and the movie category, asks the source for the
 * movie's links, and runs MovieItemsLoader per link on IO, each adding streams to one shared list.
 */
package app.playlist

import androidx.lifecycle.viewModelScope
import app.model.Link
import app.server.SourceFilter
import app.xtream.DefaultSource
import app.xtream.XtreamSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SeriesItemsLoader(
    private val viewModel: PlaylistViewModel,
    private val playlistId: Int,
    private val itemId: Int,
    private val filter: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An unknown playlist ends the load before any loader starts, so nothing is published.
        val item = viewModel.repository.getPlaylist(playlistId) ?: return
        val category = viewModel.repository.movieCategoryById(itemId)
        val fetcher = if (item.isSmarters()) XtreamSource() else DefaultSource()
        // Shared by every loader started below; each one locks it while adding.
        val categoryItems = arrayListOf<Link>()
        val result = fetcher.load(item, itemId)
        for (itemResult in result) {
            // With filter on, a link is skipped unless a server with its name is listed and
            // enabled. With filter off, every link is loaded.
            if (filter) {
                val resultFilter = SourceFilter.servers.firstOrNull { it.name == itemResult.server }
                if (resultFilter == null || !resultFilter.enabled) continue
            }
            // The movie's id is the id of each built link.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                MovieItemsLoader(itemResult, viewModel, categoryItems, category, itemId)(this)
            }
        }
    }
}

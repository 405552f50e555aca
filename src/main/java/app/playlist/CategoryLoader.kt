/*
 * Loads the links of one serie episode. It looks up the playlist and the serie, then asks the
 * source for that episode's links. For each link it starts an IO coroutine running
 * EpisodeCollector, which extracts the link's streams into one shared list.
 */
package app.playlist

import androidx.lifecycle.viewModelScope
import app.model.Link
import app.xtream.DefaultSource
import app.xtream.XtreamSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CategoryLoader(
    private val viewModel: PlaylistViewModel,
    private val playlistId: Int,
    private val itemId: Int,
    private val season: Int,
    private val episode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An unknown playlist ends the load before any collector starts, so nothing is published.
        val item = viewModel.repository.getPlaylist(playlistId) ?: return
        val itemCategory = viewModel.repository.categoryById(itemId)
        // Smarters playlists are read through XtreamSource and all others through DefaultSource.
        val fetcher = if (item.isSmarters()) XtreamSource() else DefaultSource()
        // Shared by every collector started below; each one locks it while adding.
        val itemCategoryResult = arrayListOf<Link>()
        // Label reads as the serie's name then season by episode, e.g. "Drama 2x5"; a missing
        // serie prints "null 2x5".
        val result = fetcher.load(item, itemId, season, episode)
        val resultLabel = "${itemCategory?.name} ${season}x$episode"
        // Collectors run in the view model's scope, so they outlive this call; an empty result
        // starts none and publishes nothing.
        for (itemResult in result) viewModel.viewModelScope.launch(Dispatchers.IO) {
            EpisodeCollector(itemResult, viewModel, itemCategoryResult, episode, resultLabel)(this)
        }
    }
}

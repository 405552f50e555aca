// The live channels of one section as a grid (app.grid.ResultKt.ItemGrid, missing from the tree;
// PagerPageLambda and GridOrListLambda call it), and the section body it shares with the list form
// (app.tracks.TrackComposablesKt.ItemList). The section's channels are those its first-commit jobs
// publish: FilterBannersJob without a section (every channel), FilterAndSortBannersJob for a
// section in the grid and SortBannersJob in the list (a TOP section ordered by hits); a favourites
// section reloads the playlist's favourites when shown (RefreshIfVisibleJob, RefreshBannerJob).
// Each channel is the first commit's ListItemContent (given the playlist id where it names a span
// count): a press plays it (StreamAction), a long press marks or unmarks it as a favourite
// (DeferredAction).
package app.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.banner.Bundle
import app.banner.FilterAndSortBannersJob
import app.banner.FilterBannersJob
import app.banner.RefreshBannerJob
import app.banner.RefreshIfVisibleJob
import app.banner.SortBannersJob
import app.cast.CastManager
import app.model.BadgeSpec
import app.model.Stream
import app.playlist.FavoritesViewModel
import app.playlist.SearchViewModel
import app.playlist.run
import app.ui.list.ListItemContent

object ResultKt {
    @JvmStatic
    fun ItemGrid(
        items: List<Bundle>,
        page: BadgeSpec?,
        columns: Int,
        favorites: FavoritesViewModel,
        castManager: CastManager,
        connected: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-1270330146)
        SectionItems(items, page, true, columns, favorites, castManager, connected)
        composer.endRestartGroup()
    }
}

@Composable
fun SectionItems(items: List<Bundle>, page: BadgeSpec?, grid: Boolean, columns: Int, favorites: FavoritesViewModel, castManager: CastManager, connected: Boolean) {
    val context = LocalContext.current
    val playlistId = hiltViewModel<SearchViewModel>().playlistId
    val shown = remember { mutableStateOf<List<Stream>>(emptyList()) }
    val favoriteIds = favorites.favorites.observeAsState().value
    LaunchedEffect(items, page, connected, favoriteIds) {
        when {
            page == null -> FilterBannersJob(castManager, items, null, shown, null)
            grid -> FilterAndSortBannersJob(castManager, items, page, shown, null)
            else -> SortBannersJob(page, items, shown, null)
        }.run()
    }
    LaunchedEffect(page) {
        if (grid) RefreshIfVisibleJob(page, favorites, playlistId, null).invokeSuspend(Unit)
        else RefreshBannerJob(page, favorites, playlistId, null).invokeSuspend(Unit)
    }
    LazyVerticalGrid(columns = GridCells.Fixed(if (grid) columns else 1), modifier = Modifier.fillMaxSize()) {
        items(shown.value.size) { index ->
            ListItemContent(shown.value, page ?: BadgeSpec(), context, playlistId, favorites).invoke(LazyItemScopeImpl, index, currentComposer, 0)
        }
    }
}

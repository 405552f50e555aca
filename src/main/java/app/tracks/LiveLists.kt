// The live TV screen by section (app.tracks.ListHelper.Screen, whose restart lambda is
// app.banner.GridContentLambda) and a section's channels as a list
// (app.tracks.TrackComposablesKt.ItemList), missing from the tree. The sections are the playlist's
// live categories as the panel types them (normal, top, favourites ...): a row of their names and
// a pager with a page per section (PagerContainerLambda, PagerPageLambda); a playlist without
// categories shows all its channels at once (GridOrListLambda). Cards follow the view mode
// setting. The jobs re-run when a cast session starts or ends (while casting only cast-capable
// channels show).
package app.tracks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.Bundle
import app.banner.GridContentLambda
import app.banner.GridOrListLambda
import app.banner.PagerContainerLambda
import app.banner.Preferences
import app.cast.CastManager
import app.grid.SectionItems
import app.model.BadgeSpec
import app.playlist.FavoritesViewModel
import app.playlist.SearchViewModel
import app.playlist.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrackComposablesKt {
    @JvmStatic
    fun ItemList(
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
        composer.startRestartGroup(1640786372)
        SectionItems(items, page, false, columns, favorites, castManager, connected)
        composer.endRestartGroup()
    }
}

object ListHelper {
    @JvmStatic
    fun Screen(
        channels: SearchViewModel,
        favorites: FavoritesViewModel,
        settings: SettingsViewModel,
        title: String,
        mode: Preferences,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1845390310)
        LiveSections(channels, favorites, title, mode, changed)
        composer.endRestartGroup()?.updateScope(GridContentLambda(channels, favorites, settings, title, mode, changed, 0))
    }
}

@Composable
private fun LiveSections(channels: SearchViewModel, favorites: FavoritesViewModel, title: String, mode: Preferences, changed: Int) {
    val streams = channels.items.observeAsState().value
    val favoriteIds = favorites.favorites.observeAsState().value
    val pages = remember { mutableStateOf<List<BadgeSpec>>(emptyList()) }
    LaunchedEffect(channels.playlistId) {
        pages.value = withContext(Dispatchers.IO) { channels.repository.loadLiveCache(channels.playlistId).categories.filterIsInstance<BadgeSpec>() }
    }
    // The channels with their favourite marks, which the favourites sections filter on.
    val pageItems = remember(streams, favoriteIds) {
        mutableStateOf(streams.orEmpty().onEach { it.isFavorite = favoriteIds.orEmpty().contains(it.id) })
    }
    val connected = remember { mutableStateOf<Boolean?>(null) }
    connected.value = CastManager.isConnected
    val pagerState = rememberPagerState { pages.value.size }
    val scope = rememberCoroutineScope()
    val columns = 4
    Column(modifier = Modifier.padding(horizontal = 48.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (pages.value.isEmpty()) {
            GridOrListLambda(mode, columns, favorites, CastManager, changed, pageItems, connected).invoke(ColumnScopeInstance, currentComposer, 0)
            return@Column
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            pages.value.forEachIndexed { index, page ->
                val name = if (index == pagerState.currentPage) "[${page.name}]" else page.name
                Text(name, modifier = Modifier.clickable { scope.launch { pagerState.scrollToPage(index) } }.padding(8.dp))
            }
        }
        PagerContainerLambda(pagerState, mode, columns, favorites, CastManager, changed, pages, pageItems, connected)
            .invoke(ColumnScopeInstance, currentComposer, 0)
    }
}

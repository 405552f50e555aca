/*
 * Builds a serie's screen from a PlaylistItemViewModel: the serie header, its overview, one tab
 * per season and a card for each episode of the chosen season. The EpisodeScreens entry points
 * wrap the composables in a restart group under the names their callers use. SerieEpisodes
 * observes the view model's header, items and status, keeps the serie, the season list and the
 * selected season in remembered state, and passes each card a LinkClickAction built from that
 * state.
 */
package app.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.LoadingBox
import app.components.MessageBox
import app.model.Episode
import app.model.Season
import app.model.Serie
import app.model.TmdbSerie
import app.playlist.PlaylistItemViewModel
import com.rallerel.R
import ui.AppLocals
import ui.gallery.LinkClickAction
import ui.gallery.PageStateCollector

/** The composables of a serie's screen under the names the gallery lambdas call. */
object EpisodeScreens {
    /** A serie: its name and story, a tab per season and the selected season's episodes. */
    @JvmStatic
    fun playlistItemScreen(viewModel: PlaylistItemViewModel, composer: Composer, changed: Int) {
        composer.startRestartGroup(1726514003)
        SerieEpisodes(viewModel)
        composer.endRestartGroup()
    }

    /** One episode: its number, title and length; pressing it runs [onClick]. */
    @JvmStatic
    fun episodeCard(episode: Episode, season: Season, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-1452012790)
        // A null modifier falls back to the plain Modifier, so EpisodeCard always gets one.
        EpisodeCard(episode, season, modifier ?: Modifier, onClick)
        composer.endRestartGroup()
    }
}

@Composable
fun SerieEpisodes(viewModel: PlaylistItemViewModel) {
    val navController = AppLocals.LocalNavController.current
    val header = viewModel.header.observeAsState().value
    val items = viewModel.items.observeAsState().value
    // Status only adds details when it is a TmdbSerie; any other value leaves details null.
    val details = viewModel.status.observeAsState().value as? TmdbSerie
    val serie = remember { mutableStateOf<Serie?>(null) }
    // These are reassigned on every recomposition, so they always follow the latest header and
    // items.
    serie.value = header as? Serie
    val seasons = remember { mutableStateOf<List<Season>?>(null) }
    // Items that are not Seasons are dropped; a non-list value gives null, which shows the loading
    // box below.
    seasons.value = (items as? List<*>)?.filterIsInstance<Season>()
    val selected: MutableState<Season?> = remember { mutableStateOf(null) }
    // Runs again each time the season list changes, and only hands the selection to
    // PageStateCollector when nothing is selected or the selected season is no longer in the list.
    LaunchedEffect(seasons.value) {
        if (selected.value == null || seasons.value?.contains(selected.value) != true) PageStateCollector(seasons, selected).invoke(this)
    }
    val current = serie.value
    // Until the header is a Serie, only the loading box is shown.
    if (current == null) {
        LoadingBox()
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = current.name, style = MaterialTheme.typography.titleLarge)
        // The TMDB overview, when present, takes the place of the serie's own.
        val overview = details?.overview ?: current.overview
        if (overview.isNotEmpty()) Text(text = overview, maxLines = 4, style = MaterialTheme.typography.bodySmall)
        val list = seasons.value
        when {
            list == null -> LoadingBox()
            list.isEmpty() -> MessageBox(stringResource(R.string.empty_list))
            else -> {
                // indexOf gives -1 for a null or missing selection, and that is raised to 0 so the
                // tab row gets a valid index. For example, with no selection the first tab is
                // highlighted even though no Tab has selected set to true.
                val index = list.indexOf(selected.value).coerceAtLeast(0)
                ScrollableTabRow(selectedTabIndex = index) {
                    list.forEach { season ->
                        Tab(
                            selected = season == selected.value,
                            onClick = { selected.value = season },
                            text = { Text(text = season.name.ifEmpty { season.num.toString() }) },
                        )
                    }
                }
                val season = selected.value
                // A null season gives an empty episode list, so no card is composed and the
                // season!! below never meets null.
                val episodes = season?.episodes?.filterIsInstance<Episode>().orEmpty()
                LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(episodes.size) { i ->
                        val episode = episodes[i]
                        EpisodeCard(episode, season!!, Modifier, LinkClickAction(viewModel, episode, navController, serie, selected, 1))
                    }
                }
            }
        }
    }
}

@Composable
fun EpisodeCard(episode: Episode, season: Season, modifier: Modifier, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            // Season 2, episode 5 reads "2x5" followed by the title.
            Text(text = "${season.num}x${episode.num} ${episode.title}", style = MaterialTheme.typography.bodyMedium)
            // Duration is in seconds and is whole-divided, so 150 shows as "2 min".
            if (episode.duration > 0) Text(text = "${episode.duration / 60} min", style = MaterialTheme.typography.bodySmall)
        }
    }
}

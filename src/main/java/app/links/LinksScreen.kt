package app.links

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LoadingBox
import app.components.MessageBox
import app.model.Link
import app.playlist.PlaylistViewModel
import app.tracks.PlaybackCallbacks
import app.tracks.TrackRowContent
import com.rallerel.R
import ui.AppLocals

/**
 * The links of a movie (season and episode 0) or of an episode, by server: pressing one plays it
 * (or sends it to the connected cast device), the arrow downloads it where the link allows; the
 * rows are the track list's (TrackRowContent).
 */
internal fun LinksScreen(viewModel: PlaylistViewModel?, playlistId: Int, itemId: Int, season: Int, episode: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1560139226)
    LinksScreen(viewModel ?: hiltViewModel<PlaylistViewModel>(), playlistId, itemId, season, episode)
    composer.endRestartGroup()
}

@Composable
internal fun LinksScreen(viewModel: PlaylistViewModel, playlistId: Int, itemId: Int, season: Int, episode: Int) {
    val context = LocalContext.current
    val castManager = AppLocals.LocalCastManager.current
    val links = viewModel.result.observeAsState().value
    LaunchedEffect(playlistId, itemId, season, episode) {
        viewModel.loadLinks(playlistId, itemId, season, episode)
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.links_title), style = MaterialTheme.typography.titleLarge)
        when {
            links == null -> LoadingBox()
            links.isEmpty() -> MessageBox(stringResource(R.string.links_empty))
            else -> {
                val sorted = viewModel.sortedCopy(links)
                val tracksState = remember(sorted) { mutableStateOf<List<Link>>(sorted) }
                val downloadState = remember { mutableStateOf(false) }
                // The loaders give every link the movie's or episode's title as its name.
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(sorted.size) { index ->
                        TrackRowContent(sorted, tracksState, false, context, sorted[0].name, {}, castManager, playlistId, NoCallbacks, downloadState, index)
                    }
                }
            }
        }
    }
}

/** The links screen hands its rows no playback callbacks. */
private object NoCallbacks : PlaybackCallbacks

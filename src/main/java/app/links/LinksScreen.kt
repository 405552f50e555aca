package app.links

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.LoadingBox
import app.components.MessageBox
import app.model.Link
import app.playlist.PlaylistViewModel
import app.tracks.CastOrPlayAction
import com.rallerel.R
import ui.AppLocals

/**
 * The links of a movie (season and episode 0) or of an episode, by server: pressing one plays it
 * (or sends it to the connected cast device), the arrow downloads it where the link allows.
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
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(sorted.size) { index ->
                        val link = sorted[index]
                        LinkRow(
                            link,
                            onPlay = CastOrPlayAction(false, context, link, link.name, {}, castManager, playlistId),
                            onDownload = if (link.downloadSupported) CastOrPlayAction(true, context, link, link.name, {}, castManager, playlistId) else null,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LinkRow(link: Link, onPlay: () -> Unit, onDownload: (() -> Unit)?) {
    Card(onClick = onPlay, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = link.server, style = MaterialTheme.typography.bodyMedium)
                Text(
                    text = listOf(link.quality, link.language, link.resolution.orEmpty()).filter { it.isNotEmpty() }.joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (onDownload != null) {
                IconButton(onClick = onDownload) {
                    Icon(imageVector = Icons.Filled.Download, contentDescription = stringResource(R.string.download))
                }
            }
        }
    }
}

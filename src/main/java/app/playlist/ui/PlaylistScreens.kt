/*
 * Composes the playlists page. PlaylistsScreen shows either the add-playlist form for the playlist
 * being edited, or the list with a loading state, an empty state and a footer. The playlist being
 * edited lives in a remembered state that the screen hands to each row through
 * LocalEditedPlaylist. A row's pencil writes that state, and the screen recomposes into the form.
 * The form's completion clears the state and reloads the list, so the page goes back to the list.
 * Rows and the footer are composed through the PlaylistItemsContent and PlaylistFooterContent
 * lambdas.
 */
package app.playlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.components.LoadingBox
import app.model.Season
import app.playlist.LoginViewModel
import app.playlist.PlaylistType
import app.ui.playlist.AddPlaylistScreen
import app.playlist.PlaylistViewModel2
import model.NavRoute
import com.rallerel.R
import com.rallerel.model.Playlist
import ui.AppLocals

/** The playlist being edited, which the list's edit buttons set. */
private val LocalEditedPlaylist = staticCompositionLocalOf<MutableState<Playlist?>> { mutableStateOf(null) }

/**
 * The playlists: each with its default mark, edit and delete; the add button below them. Editing
 * one shows the add-playlist form over the list, filled with the playlist, which it saves back.
 */
@Composable
fun PlaylistsScreen(viewModel: PlaylistViewModel2 = hiltViewModel(), title: String = "", form: LoginViewModel? = null) {
    // A null value means the playlists have not loaded yet and shows the loading box; an empty
    // list shows the hint instead.
    val playlists = viewModel.playlistsMutable.collectAsState().value as List<*>?
    val edited = remember { mutableStateOf<Playlist?>(null) }
    val editing = edited.value
    // While a playlist is being edited, the form replaces the whole page and the function returns
    // early, so neither the list nor the footer is composed.
    if (editing != null) {
        val editForm = form ?: hiltViewModel<LoginViewModel>()
        // Keyed on the playlist, so the form is filled once per chosen playlist rather than on
        // every recomposition; choosing another playlist restarts the effect. The plan is SMARTERS
        // when the playlist has isSmarters set, otherwise M3U.
        LaunchedEffect(editing) {
            editForm.setName(editing.name)
            editForm.setUrl(editing.url)
            editForm.setUsername(editing.username)
            editForm.setPassword(editing.password)
            editForm.setPlan(if (editing.isSmarters) PlaylistType.SMARTERS else PlaylistType.M3U)
        }
        // The completion clears the edited state first, so the next recomposition shows the list
        // again, then reloads so the saved changes appear.
        AddPlaylistScreen(editForm, "", editing.id) {
            edited.value = null
            viewModel.loadPlaylists()
        }
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (title.isNotEmpty()) Text(text = title, style = MaterialTheme.typography.titleLarge)
        // Checked in order: not loaded, then empty, then the list; the null check must come first
        // because the later branches read the list.
        when {
            playlists == null -> LoadingBox(Modifier.weight(1f))
            playlists.isEmpty() -> Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.empty_playlists_title), style = MaterialTheme.typography.titleMedium)
                Text(text = stringResource(R.string.empty_playlists_hint), style = MaterialTheme.typography.bodySmall)
            }
            else -> LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows are addressed by index, and each row's content receives the whole list
                // together with that index.
                items(playlists.size) { index ->
                    CompositionLocalProvider(LocalEditedPlaylist provides edited) {
                        PlaylistItemsContent(playlists, viewModel, 0).invoke(ListItemScope, index)
                    }
                }
            }
        }
        // Sits after the when, so the footer shows in all three states, including loading and
        // empty.
        PlaylistFooterContent(viewModel, 0, 0).invoke()
    }
}

/**
 * One playlist: its name and address open it; the star makes it the default one (or takes the
 * mark off), the pencil edits it and the bin deletes it.
 */
@Composable
fun PlaylistItem(playlist: Playlist, viewModel: PlaylistViewModel2) {
    val navController = AppLocals.LocalNavController.current
    // Writing this state switches PlaylistsScreen from the list to the edit form.
    val edited = LocalEditedPlaylist.current
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The name and address column takes the row's remaining width (weight 1f), so that whole
        // area is clickable; its action receives the nav controller and the playlist.
        Column(modifier = Modifier.weight(1f).clickable(onClick = PlaylistDeleteAction(navController, playlist, 0))) {
            Text(text = playlist.name, style = MaterialTheme.typography.titleMedium)
            Text(text = playlist.url, maxLines = 1, style = MaterialTheme.typography.bodySmall)
        }
        // The star and the bin both use PlaylistItemAction with the same view model and playlist,
        // differing only in the last argument (0 here, 1 for the bin). The star's icon and
        // description follow isDefault.
        IconButton(onClick = PlaylistItemAction(viewModel, playlist, 0)) {
            Icon(
                imageVector = if (playlist.isDefault) Icons.Filled.Star else Icons.Filled.StarBorder,
                contentDescription = stringResource(if (playlist.isDefault) R.string.playlist_is_default else R.string.playlist_make_default),
            )
        }
        IconButton(onClick = { edited.value = playlist }) {
            Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(R.string.menu_edit))
        }
        IconButton(onClick = PlaylistItemAction(viewModel, playlist, 1)) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.menu_delete))
        }
    }
}

/** Below the list: the button that adds a playlist and the one that reloads the list. */
@Composable
fun PlaylistFooter(viewModel: PlaylistViewModel2) {
    val navController = AppLocals.LocalNavController.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Adding navigates to its own route rather than opening the in-place form that editing
        // uses.
        Button(onClick = { navController.navigate(NavRoute.PlaylistsAdd.route()) }) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            Text(text = stringResource(R.string.add_playlist_url_title))
        }
        // The reload button, whose label is composed in the row scope ButtonScopeOf.
        Button(onClick = PlaylistRefreshAction(viewModel, 0)) {
            PlaylistButtonContent.instance.invoke(ButtonScopeOf)
        }
    }
}

/** A season of a serie, as a selectable row. */
@Composable
fun SeasonItem(season: Season, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        // An empty name falls back to the season number; for example, name "" with num 2 shows
        // "2".
        Text(text = season.name.ifEmpty { season.num.toString() }, modifier = Modifier.padding(12.dp))
    }
}

/** The routes the playlist actions open, under the name they use. */
object PlaylistRoute {
    object Playlist {
        /** The route of the playlist with [playlistId]. */
        fun route(playlistId: Int): String = NavRoute.Playlist.createRoute(playlistId)
    }
}


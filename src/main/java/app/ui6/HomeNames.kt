// The names the home's compiled pages (ScreenBody, NavDrawerContentLambda) call on
// app.player.ui2.PlayerComposables that its companion keeps in another form: the string resource
// read with the composer, and the playlists' list taking the page's untyped list state.
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.MediaItem
import app.player.ui2.PlayerComposables
import app.playlist.PlaylistViewModel2

/** The string resource [id], read in the running pass. */
@Suppress("UNUSED_PARAMETER")
fun PlayerComposables.Companion.stringResource(id: Int, composer: Composer): String =
    androidx.compose.ui.res.stringResource(id)

/** [list] (the page's list state, untyped) in PlayerComposables.ItemList. */
@Suppress("UNCHECKED_CAST")
fun PlayerComposables.Companion.ItemList(modifier: Modifier, list: List<Any?>, playlistViewModel: PlaylistViewModel2, onAdd: () -> Unit) =
    ItemList(modifier, list as List<MediaItem?>, playlistViewModel, onAdd)

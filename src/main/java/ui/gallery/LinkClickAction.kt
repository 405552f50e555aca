/*
 * When invoked as a click handler, navigates to the links route built from the playlist id, the
 * selected serie's id, the selected season's number and this episode's number.
 */
package ui.gallery

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import model.NavRoute
import app.model.Episode
import app.model.Season
import app.model.Serie
import app.playlist.PlaylistItemViewModel

class LinkClickAction(private val item: PlaylistItemViewModel, private val episode: Episode, private val navController: NavController, private val pageState: MutableState<Serie?>, private val selectionState: MutableState<Season?>, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Both states are read at click time and must be non-null then, or the !! throws.
                navController.navigate(NavRoute.Links.createRoute(item.playlistId, pageState.value!!.id, selectionState.value!!.num, episode.num))
            }
            else -> {
                navController.navigate(NavRoute.Links.createRoute(item.playlistId, pageState.value!!.id, selectionState.value!!.num, episode.num))
            }
        }
    }
}

/*
 * Callback that opens the route built from the playlist's id on the captured navigation
 * controller.
 */
package app.playlist.ui

import androidx.navigation.NavController
import com.rallerel.model.Playlist

/**
 * Navigates to the route of [playlist]; kind 0 skips a missing controller.
 */
class PlaylistDeleteAction(
    private val navController: NavController?,
    private val playlist: Playlist,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 does nothing when the controller is null.
            0 -> {
                navController?.navigate(PlaylistRoute.Playlist.route(playlist.getId()))
            }
            else -> {
                // Any other kind needs a non-null controller; a null one throws
                // NullPointerException here.
                navController!!.navigate(PlaylistRoute.Playlist.route(playlist.getId()))
            }
        }
    }
}

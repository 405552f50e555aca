/*
 * Click handler for the playlist form that hands the login view model, four text states, the
 * playlist view model and the navigation controller to savePlaylist. It passes the MutableState
 * holders themselves, not their values, so savePlaylist can read what the fields hold at click
 * time.
 */
package app.playlist.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.playlist.LoginViewModel
import app.playlist.PlaylistViewModel2

/**
 * Saves the playlist entered on the login form, passing along the form's states and the nav controller.
 */
class PlaylistSaveAction(
    private val viewModel: LoginViewModel,
    private val state: MutableState<String>,
    private val title: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val hint: MutableState<String>,
    private val repository: PlaylistViewModel2,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 and every other kind make the identical call.
                savePlaylist(viewModel, state, title, subtitle, hint, repository, navController)
            }
            else -> {
                savePlaylist(viewModel, state, title, subtitle, hint, repository, navController)
            }
        }
    }
}

package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.playlistGraph
import app.playlist.LoginViewModel
import app.playlist.ui.PlaylistsScreen
import app.support.PlaylistHomeScreen
import app.ui7.TvCodeScreen
import app.viewmodel.PlaylistsViewModel
import com.rallerel.R
import model.NavRoute

/** The TV's routes over the playlists' graph: a playlist opens on its home, and pairing with a phone. */
private val TV_HOME = NavRoute.Playlist.route
private val TV_PLAYLISTS = NavRoute.Playlists.route
private const val TV_CODE = "tv/code"

/**
 * The TV's navigation: the default playlist's home (its tabs), else the playlists with the way
 * to receive one from a phone. A playlist opened from them shows its home, and the home's bar leads
 * back to them; the movie, serie, links and category routes are the phone's.
 */
@Composable
fun AppNavHost(navController: NavHostController, startRoute: String? = null) {
    val playlists = hiltViewModel<PlaylistsViewModel>().playlists.collectAsState().value ?: return
    val default = playlists.firstOrNull { it.isDefault }
    val start = startRoute ?: if (default != null) TV_HOME.replace("{playlistId}", default.id.toString()) else TV_PLAYLISTS
    NavHost(navController = navController, startDestination = start) {
        playlistGraph(default?.id ?: 0, null)
        composable(TV_HOME, listOf(navArgument("playlistId") { type = NavType.IntType })) { PlaylistHomeScreen() }
        composable(TV_PLAYLISTS) {
            Column {
                Button(onClick = { navController.navigate(TV_CODE) }) { Text(stringResource(R.string.pair_code)) }
                PlaylistsScreen()
            }
        }
        composable(TV_CODE) { TvCodeScreen(hiltViewModel<LoginViewModel>(), navController as x3.A_2) }
    }
}

package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.nav.drawer.NavDrawer
import app.support.PlaylistNavigation
import com.rallerel.MainActivity
import com.rallerel.model.Playlist
import model.NavRoute

/**
 * The phone's home: the navigation drawer (playlists, settings, pairing a TV, premium) around the
 * playlists' navigation, which starts from the intent's shared playlist or "screen" extra. The
 * playlist screen opens its own drawer (with the section picks), so this one leaves it the swipe.
 */
class HomeScreenLambda(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val playlist: Playlist?,
    private val startRoute: String,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val entries = remember(navController) { navController.currentBackStackEntryFlow }
        val entry = entries.collectAsState(null).value
        NavDrawer(navController, null, entry?.destination?.route != NavRoute.Playlist.route) {
            PlaylistNavigation(activity, navController, playlist, startRoute)
        }
    }
}

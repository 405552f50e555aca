package app.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.cast.ui.CastScreens
import app.player.ui2.LOG_ROUTE
import app.player.ui2.statusSnackbar
import app.ui7.PairTvScreen
import com.rallerel.model.Playlist
import kotlin.jvm.internal.Ref
import model.NavRoute
import ui.LocalNavController

/**
 * The phone's destinations: the routes of NavHostBuilder (a playlist's id defaults to
 * [defaultPlaylistId]), pairing a TV, the add form for a TV's code, the cast devices and the log
 * viewer. [playlist], shared by another app, fills the add form.
 */
fun NavGraphBuilder.playlistGraph(defaultPlaylistId: Int, playlist: Playlist?) {
    RouteScreens.sharedPlaylist = playlist
    val navData = Ref.ObjectRef<Any?>()
    navData.element = defaultPlaylistId
    NavHostBuilder(navData, 1).invoke(this)
    composable(NavRoute.PairTv.route) {
        val navController = LocalNavController.current
        PairTvScreen { code -> navController.navigate(Destination.PlaylistsAddByCode.routeFor(code)) }
    }
    composable(
        Destination.PlaylistsAddByCode.route,
        listOf(navArgument("code") { type = NavType.StringType }),
        content = RouteScreens.PLAYLISTS_ADD_BY_CODE,
    )
    composable(CastScreens.ROUTE, content = RouteContent { CastScreens.castScreen(null, currentComposer, 0) })
    composable(LOG_ROUTE, content = RouteContent { statusSnackbar(0, currentComposer) })
}

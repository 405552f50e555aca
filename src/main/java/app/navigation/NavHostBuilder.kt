/*
 * Builds the navigation graph or configures one argument of it, and the kind chooses which. Kind 1
 * takes a NavGraphBuilder and registers every destination with its route, argument list and screen
 * content. Any other kind takes a NavArgumentBuilder and makes it an int whose default is the
 * value held in navData. For the Playlist route's playlistId, the kind-1 instance passes a new
 * kind-0 instance that shares its navData. Every other argument uses the shared NavArgumentConfig
 * instances instead.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import model.NavRoute
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NavHostBuilder(
    private val navData: Ref.ObjectRef<*>,
    private val kind: Int
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    /**
     * How p1 is cast depends on the kind, so passing the wrong builder type for a kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val builder = p1 as NavGraphBuilder

                builder.composable(NavRoute.Loading.route(), content = RouteScreens.LOADING)
                builder.composable(NavRoute.Playlists.route(), content = RouteScreens.PLAYLISTS)
                builder.composable(NavRoute.PlaylistsAdd.route(), content = RouteScreens.PLAYLISTS_ADD)
                // This playlistId is the only argument given a default value; the other routes'
                // arguments are typed but have no default.
                builder.composable(
                    NavRoute.Playlist.route(),
                    listOf(navArgument("playlistId", NavHostBuilder(navData, 0))),
                    content = RouteScreens.PLAYLIST
                )
                builder.composable(
                    NavRoute.Movie.route(),
                    listOf(
                        navArgument("itemId", NavArgumentConfig.ARG_6),
                        navArgument("playlistId", NavArgumentConfig.ARG_7)
                    ),
                    content = RouteScreens.MOVIE
                )
                // The category routes depend on ARG_10 and ARG_13 being the string instances for
                // categoryName; swapping in an int instance would change that argument's type.
                builder.composable(
                    NavRoute.MoviesCategory.route(),
                    listOf(
                        navArgument("playlistId", NavArgumentConfig.ARG_8),
                        navArgument("categoryId", NavArgumentConfig.ARG_9),
                        navArgument("categoryName", NavArgumentConfig.ARG_10)
                    ),
                    content = RouteScreens.MOVIES_CATEGORY
                )
                builder.composable(
                    NavRoute.SeriesCategory.route(),
                    listOf(
                        navArgument("playlistId", NavArgumentConfig.ARG_11),
                        navArgument("categoryId", NavArgumentConfig.ARG_12),
                        navArgument("categoryName", NavArgumentConfig.ARG_13)
                    ),
                    content = RouteScreens.SERIES_CATEGORY
                )
                builder.composable(
                    NavRoute.Serie.route(),
                    listOf(
                        navArgument("itemId", NavArgumentConfig.ARG_0),
                        navArgument("playlistId", NavArgumentConfig.ARG_1)
                    ),
                    content = RouteScreens.SERIE
                )
                builder.composable(
                    NavRoute.Links.route(),
                    listOf(
                        navArgument("playlistId", NavArgumentConfig.ARG_2),
                        navArgument("itemId", NavArgumentConfig.ARG_3),
                        navArgument("season", NavArgumentConfig.ARG_4),
                        navArgument("episode", NavArgumentConfig.ARG_5)
                    ),
                    content = RouteScreens.LINKS
                )
                builder.composable(NavRoute.Premium.route(), content = RouteScreens.PREMIUM)
                builder.composable(NavRoute.Settings.route(), content = RouteScreens.SETTINGS)
                return
            }

            // Int "playlistId" argument defaulting to the captured value.
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.IntType
                // navArgument applies this builder right away, so element is read when the graph
                // is built, not when the route is opened; reassigning navData.element later does
                // not change the default.
                builder.defaultValue = navData.element
            }
        }
    }
}

/*
 * Renders the screen for a navigation destination by dispatching on a kind number fixed at
 * construction, and the companion holds eleven shared instances. Kinds 7 and 8, and the fallback
 * branch, read typed values from the back stack entry's arguments; the other kinds ignore the
 * entry. The composer is forwarded to each screen, but p4 is not used.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.links.LinksScreen
import app.model.BadgeSpec
import app.movie.MovieScreen
import app.movies.CategoryScreen
import app.movies.MoviesScreen
import app.screens.PlainPlaceholderScreen
import app.serie.SerieDetailsScreen
import app.serie.SerieScreen
import app.series.PlaylistScreen
import app.series.SeriesCategoryScreen
import kotlin.jvm.internal.Lambda

// Content of a navigation destination; kind selects what is shown.
class RouteScreen(
    arity: Int,
    private val kind: Int
) : Lambda<Unit>(arity),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Kinds 0 and 2 render nothing, so EMPTY_SCREEN and PLAIN_SCREEN_2 both give a blank
        // destination; the companion names do not match the screens, for example PLAYLIST_SCREEN
        // (kind 9) shows SerieScreen.
        when (kind) {
            0 -> Unit
            1 -> PlainPlaceholderScreen(0, p3)
            2 -> Unit
            3 -> MoviesScreen(null, p3, 0)
            4 -> SerieDetailsScreen(null, null, p3, 0)

            5 -> MovieScreen(null, null, p3, 0)
            6 -> PlaylistScreen(null, p3, 0)
            // Bundle.getInt returns 0 for a missing key, so ?: 0 only matters when arguments is
            // null; getString returns null for a missing key, and ?: turns that into an empty
            // name.
            7 -> CategoryScreen(
                null,
                BadgeSpec(
                    p2.arguments?.getInt("categoryId") ?: 0,
                    p2.arguments?.getString("categoryName") ?: ""
                ),
                p3,
                64
            )

            // Builds the same BadgeSpec as kind 7 but hands it to SeriesCategoryScreen; both
            // category branches pass 64 as the last argument where the other screens pass 0.
            8 -> SeriesCategoryScreen(
                null,
                BadgeSpec(
                    p2.arguments?.getInt("categoryId") ?: 0,
                    p2.arguments?.getString("categoryName") ?: ""
                ),
                p3,
                64
            )

            // Kind 10 and any kind above it fall through to LinksScreen, and each of its four ints
            // becomes 0 when absent.
            9 -> SerieScreen(null, p3, 0)
            else -> LinksScreen(
                null,
                p2.arguments?.getInt("playlistId") ?: 0,
                p2.arguments?.getInt("itemId") ?: 0,
                p2.arguments?.getInt("season") ?: 0,
                p2.arguments?.getInt("episode") ?: 0,
                p3,
                0
            )
        }
    }

    companion object {
        val EMPTY_SCREEN = RouteScreen(4, 0)
        val PLAIN_SCREEN_1 = RouteScreen(4, 1)
        val PLAIN_SCREEN_2 = RouteScreen(4, 2)
        val PLAIN_SCREEN_3 = RouteScreen(4, 3)
        val PLAIN_SCREEN_4 = RouteScreen(4, 4)
        val PLAIN_SCREEN_5 = RouteScreen(4, 5)
        val PLAIN_SCREEN_6 = RouteScreen(4, 6)
        val CATEGORY_SCREEN = RouteScreen(4, 7)
        val CATEGORY_SCREEN_ALT = RouteScreen(4, 8)
        val PLAYLIST_SCREEN = RouteScreen(4, 9)
        val ITEM_SCREEN = RouteScreen(4, 10)
    }
}

/*
 * Handles a click on a drawer navigation entry by index. It navigates the NavController to the
 * matching NavRoute and then launches a coroutine on the given scope that closes the drawer.
 */
package app.nav.drawer

import androidx.compose.material3.DrawerState
import androidx.navigation.NavController
import model.NavRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigation happens synchronously before the close coroutine starts. For example, idx 2 navigates
 * to PairTv and then closes the drawer. Every index of 3 or above, or below 0, goes to Premium.
 */
internal fun NavItemClickLambda(
    idx: Int,
    navController: NavController,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: DrawerState
){when (idx) {
                0 -> {
                    navController.navigate(NavRoute.Playlists.route)
                    scope.launch { playlistsNavCoroutine(drawerState) }
                }

                1 -> {
                    navController.navigate(NavRoute.Settings.route)
                    scope.launch { settingsNavCoroutine(drawerState) }
                }

                2 -> {
                    navController.navigate(NavRoute.PairTv.route)
                    scope.launch { pairTvNavCoroutine(drawerState) }
                }

                else -> {
                    navController.navigate(NavRoute.Premium.route)
                    scope.launch { premiumNavCoroutine(drawerState) }
                }
            }
        }

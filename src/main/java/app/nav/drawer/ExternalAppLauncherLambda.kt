/*
 * Launches an external app for the current video cid and then closes the navigation drawer.
 * selectedVlcIndex picks one of three ExternalAppLauncher entry points, and each one is paired
 * with a coroutine on the given scope that closes the drawer.
 */
package app.nav.drawer

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import app.ads.ExternalAppLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launch call runs synchronously first. The drawer close only starts afterwards in a separate
 * coroutine, so this function returns without waiting for the drawer.
 */
internal fun ExternalAppLauncherLambda(
    selectedVlcIndex: Int,
    context: android.content.Context,
    currentVideoCidState: State<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: DrawerState
){when (selectedVlcIndex) {
                0 -> {
                    ExternalAppLauncher.launch(context, currentVideoCidState.value)
                    scope.launch { homeLaunchCoroutine(drawerState) }
                }
                1 -> {
                    ExternalAppLauncher.launchAlternate(context, currentVideoCidState.value)
                    scope.launch { externalAppCoroutine(drawerState) }
                }
                else -> {
                    // Any index other than 0 or 1, negative ones included, falls through to
                    // launchDefault.
                    ExternalAppLauncher.launchDefault(context, currentVideoCidState.value)
                    scope.launch { secondLaunchCoroutine(drawerState) }
                }
            }}

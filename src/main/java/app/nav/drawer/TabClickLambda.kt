/*
 * Maps a tab index to a HomeSection and passes it to updateSection. It then launches a coroutine
 * on the given scope that closes the drawer.
 */
package app.nav.drawer

import androidx.compose.material3.DrawerState
import app.ui6.HomeSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The section update happens before the close coroutine is launched, so the content changes while
 * the drawer animates shut.
 */
internal fun TabClickLambda(
    selectedTabIndex: Int,
    updateSection: (HomeSection) -> Unit,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: DrawerState
){when (selectedTabIndex) {
                0 -> {
                    updateSection(HomeSection.TV)
                    scope.launch { tvSectionCoroutine(drawerState) }
                }

                1 -> {
                    updateSection(HomeSection.SERIES)
                    scope.launch { seriesSectionCoroutine(drawerState) }
                }

                else -> {
                    // Any index other than 0 or 1 selects MOVIES.
                    updateSection(HomeSection.MOVIES)
                    scope.launch { moviesSectionCoroutine(drawerState) }
                }
            }
        }

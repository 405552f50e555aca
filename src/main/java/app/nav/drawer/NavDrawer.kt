/*
 * Wraps the given content in a modal navigation drawer whose state it creates and hands to that
 * content, so the content can open the drawer. Two lists of label and icon pairs become drawer
 * entries. Each click builds a lambda object from the entry's index, the coroutine scope and the
 * drawer state, plus either the section callback or the nav controller. The position in each list
 * is therefore what ties a row to its action.
 */
package app.nav.drawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui6.HomeSection
import com.rallerel.R

/**
 * The phone's navigation drawer around [content], which is handed the drawer's state: the home's
 * section picks (TabClickLambda, only where [updateSection] is given), then the playlists,
 * settings, pairing a TV and premium (NavItemClickLambda).
 */
@Composable
fun NavDrawer(
    navController: NavController,
    updateSection: ((HomeSection) -> Unit)?,
    gesturesEnabled: Boolean = true,
    content: @Composable (DrawerState) -> Unit,
) {
    // Remembered, so the drawer starts closed and keeps its open or closed state across
    // recompositions.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Left empty without a section callback, so the non-null assertion in the section click below
    // is never reached with null.
    val sections = if (updateSection == null) emptyList() else listOf(
        R.string.section_live_tv to Icons.Filled.PlayArrow,
        R.string.section_series to Icons.Filled.DateRange,
        R.string.section_movies to Icons.Filled.Star,
    )
    // Only the index reaches NavItemClickLambda, so reordering this list changes which action each
    // label triggers.
    val entries = listOf(
        R.string.drawer_playlists to Icons.Filled.PlayArrow,
        R.string.drawer_settings to Icons.Filled.Info,
        R.string.drawer_pair_tv to Icons.Filled.Cast,
        R.string.drawer_premium to Icons.Filled.Warning,
    )
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        drawerContent = {
            ModalDrawerSheet {
                // Section indices run 0 to 2 in the order of the list above.
                sections.forEachIndexed { index, (label, icon) ->
                    DrawerEntry(NavDrawerItem(stringResource(label), icon, null) { TabClickLambda(index, updateSection!!, scope, drawerState) })
                }
                entries.forEachIndexed { index, (label, icon) ->
                    DrawerEntry(NavDrawerItem(stringResource(label), icon, null) { NavItemClickLambda(index, navController, scope, drawerState) })
                }
            }
        },
    ) {
        content(drawerState)
    }
}

/** One entry: its name as the label (NavDrawerItemLambda 0) and its icon (NavDrawerItemLambda 1). */
@Composable
private fun DrawerEntry(item: NavDrawerItem) {
    // Never marked selected, so no entry is highlighted.
    NavigationDrawerItem(
        label = { NavDrawerItemLambda(0, item) },
        selected = false,
        onClick = item.onClick,
        icon = { NavDrawerItemLambda(1, item) },
    )
}

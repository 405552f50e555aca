package app.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.nav.drawer.NavItemClickLambda
import app.support.PlaylistNavigation
import com.rallerel.MainActivity
import com.rallerel.R
import com.rallerel.model.Playlist

/**
 * The phone's home: the navigation drawer (playlists, settings, pairing a TV, premium) around the
 * playlists' navigation, which starts from the intent's shared playlist or "screen" extra.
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
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        val items = listOf(
            R.string.drawer_playlists to Icons.Filled.PlayArrow,
            R.string.drawer_settings to Icons.Filled.Info,
            R.string.drawer_pair_tv to Icons.Filled.Cast,
            R.string.drawer_premium to Icons.Filled.Warning,
        )
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet {
                    items.forEachIndexed { index, (label, icon) ->
                        NavigationDrawerItem(
                            label = { Text(stringResource(label)) },
                            selected = false,
                            onClick = { NavItemClickLambda(index, navController, scope, drawerState) },
                            icon = { Icon(icon, contentDescription = null) },
                        )
                    }
                }
            },
        ) {
            PlaylistNavigation(activity, navController, playlist, startRoute)
        }
    }
}

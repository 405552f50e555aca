package app.navigation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.playlist.LoginViewModel
import app.playlist.PlaylistType
import app.playlist.ui.PlaylistsScreen
import app.settings.SettingsScreen
import app.ui.playlist.AddPlaylistScreen
import app.ui7.LoginForm
import app.ui7.PackList
import app.ui7.PlanScreenLambda
import app.ui7.PlanStage
import app.ui7.observed
import app.ui7.rememberPacks
import com.rallerel.model.Playlist
import model.NavRoute
import ui.LocalAuthViewModel
import ui.LocalNavController

/** A destination's content: a composable of the back stack entry it shows. */
class RouteContent(private val body: @Composable (NavBackStackEntry) -> Unit) :
    Function4<Any?, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: NavBackStackEntry, composer: Composer, changed: Int) = body(entry)
}

/** The contents of the phone's destinations, by route (NavHostBuilder registers them). */
object RouteScreens {
    /** The playlist another app shared with MainActivity, which the add form starts from. */
    @JvmField
    var sharedPlaylist: Playlist? = null

    @JvmField
    val LOADING = RouteScreen.PLAIN_SCREEN_1

    @JvmField
    val PLAYLISTS = RouteContent { PlaylistsScreen() }

    @JvmField
    val PLAYLISTS_ADD = RouteContent { AddPlaylist("") }

    @JvmField
    val PLAYLIST = RouteScreen.PLAIN_SCREEN_6

    @JvmField
    val MOVIE = RouteScreen.PLAIN_SCREEN_5

    @JvmField
    val MOVIES_CATEGORY = RouteScreen.CATEGORY_SCREEN

    @JvmField
    val SERIES_CATEGORY = RouteScreen.CATEGORY_SCREEN_ALT

    @JvmField
    val SERIE = RouteScreen.PLAYLIST_SCREEN

    @JvmField
    val LINKS = RouteScreen.ITEM_SCREEN

    @JvmField
    val PREMIUM = RouteContent { PremiumScreen() }

    @JvmField
    val SETTINGS = RouteContent { SettingsScreen(null, currentComposer, 0) }

    /** The add form sending the playlist to a paired TV (the entry's pairing code). */
    @JvmField
    val PLAYLISTS_ADD_BY_CODE = RouteContent { entry -> AddPlaylist(entry.arguments?.getString("code").orEmpty()) }
}

/**
 * The add-playlist form; it starts from the shared playlist when there is one, and goes to the
 * playlists once done. A non-empty [code] sends the playlist to the TV paired with it.
 */
@Composable
private fun AddPlaylist(code: String) {
    val navController = LocalNavController.current
    val form = hiltViewModel<LoginViewModel>()
    val shared = RouteScreens.sharedPlaylist
    LaunchedEffect(shared) {
        if (shared != null) {
            RouteScreens.sharedPlaylist = null
            form.setName(shared.name)
            form.setUrl(shared.url)
            form.setUsername(shared.username)
            form.setPassword(shared.password)
            form.setPlan(if (shared.isSmarters) PlaylistType.SMARTERS else PlaylistType.M3U)
        }
    }
    AddPlaylistScreen(form, code, 0) {
        navController.navigate(NavRoute.Playlists.route) { popUpTo(NavRoute.Playlists.route) { inclusive = true } }
    }
}

/**
 * The premium screen: the account's plan, or without one the benefits and the choice between
 * signing in and the packs; a signed-in account is past the sign-in form.
 */
@Composable
private fun PremiumScreen() {
    val auth = LocalAuthViewModel.current
    val plan = observed(auth.plan).value
    val stage = remember { mutableStateOf<Any?>(PlanStage.INTRO) }
    val planState = remember { mutableStateOf<Any?>(null) }
    planState.value = plan
    val features = remember { mutableStateOf<Any?>(null) }
    val signedIn = observed(auth.authState).value == true
    when (if (signedIn && stage.value == PlanStage.LOGIN) PlanStage.INTRO else stage.value) {
        PlanStage.LOGIN -> LoginForm(auth)
        PlanStage.PACKS -> PackList(rememberPacks().value) { stage.value = PlanStage.LOGIN }
        else -> Scaffold { padding -> PlanScreenLambda(stage, planState, auth, features, 1).invoke(padding, currentComposer, 0) }
    }
}

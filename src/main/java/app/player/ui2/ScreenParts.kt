// What UiScreens.kt's playlist screen, landscape notice and section row read that the first commit
// keeps under other names or lacks: the view models' names as the screens call them, the playlist
// screen's content (written from its call and from app/ui6/ScaffoldContent), the notice's "more
// info", the section pane and action whose bodies are not in the first commit (they record their
// nodes and do nothing else),
// and the playlist screen in the compiled form the navigation's content lambda
// calls (navigation.compose.NavComposableLambda 7), and the device card in the compiled form
// ui.gallery.PageLambda calls (UiScreens.deviceCard).
package app.player.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banner.Preferences
import app.cast.CastManager
import app.cast.UpnpDevice
import app.model.Serie
import app.playlist.PlaylistLoadContinuation
import app.playlist.PlaylistSelectionViewModel
import app.playlist.PlaylistViewModel3
import app.playlist.Serie2Item
import app.playlist.SettingsViewModel
import app.nav.drawer.NavDrawer
import app.ui.screens.ContextActionLambda
import app.ui6.DefaultStringLocal
import app.ui6.HomeSection
import app.ui6.ScaffoldContent
import app.ui6.SearchMediaType
import com.rallerel.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.LocalNavController

/** The first series page of the playlist (the view model's selection; details holds the next). */
val PlaylistViewModel3.tracks: MutableLiveData<List<Serie>?> get() = selection

/** Loads the series pages of [playlist] into the view model (as PlaylistIdTask starts it). */
fun PlaylistViewModel3.loadDetails(playlist: Playlist?) {
    val id = playlist?.id ?: return
    viewModelScope.launch(Dispatchers.IO) { PlaylistLoadContinuation(this@loadDetails, id) }
}

/** How lists are shown (grid or list), the setting the view model reads as gridFlow. */
val SettingsViewModel.preferences: Flow<Preferences?> get() = gridFlow.map { it as Preferences? }

/** The playlist screen in its compiled form: a null view model is the one Hilt provides. */
fun playlistScreen(
    modifier: Modifier?,
    selection: PlaylistSelectionViewModel?,
    viewModel: PlaylistViewModel3?,
    settings: SettingsViewModel?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1011706349)
    playlistScreen(
        modifier ?: Modifier,
        selection ?: hiltViewModel<PlaylistSelectionViewModel>(),
        viewModel ?: hiltViewModel<PlaylistViewModel3>(),
        settings ?: hiltViewModel<SettingsViewModel>()
    )
    composer.endRestartGroup()
}

/** The screens of UiScreens.kt in the compiled form (an object, as the compiled callers name it). */
object UiScreens {
    /**
     * The device card: device, manager, click, leading content (a composable lambda), the
     * composer, the changed bits and the defaults mask (bit 1: no manager, bit 2: no click).
     */
    @JvmStatic
    fun deviceCard(
        device: UpnpDevice,
        manager: CastManager?,
        onClick: (() -> Unit)?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        composer.startRestartGroup(-1937491238)
        deviceCard(
            device,
            if (default and 2 != 0) null else manager,
            if (default and 4 != 0) null else onClick,
            content = { invokeComposable(content, composer) }
        )
        composer.endRestartGroup()
    }
}

/**
 * The playlist screen's content: the drawer (with the home's section picks) around the search page
 * ([ScaffoldContent]), handed the screen's states. The page starts on the live channels
 * ([DefaultStringLocal]); a section pick switches its media type. The view mode follows the grid
 * setting and the list of series tells the result pane that the playlist has loaded.
 */
@Composable
fun playlistContent(
    searchQuery: MutableState<String>,
    isSearching: MutableState<Boolean>,
    title: MutableState<String>,
    preferences: State<Preferences?>,
    isSheetVisible: MutableState<Boolean>,
    settings: SettingsViewModel,
    tracks: State<List<Serie>?>,
    details: State<List<Serie2Item>?>,
    modifier: Modifier,
    isOffline: MutableState<Boolean>
) {
    @Suppress("UNCHECKED_CAST")
    val mediaType = remember(calculation = DefaultStringLocal.DEFAULT_INSTANCE) as MutableState<SearchMediaType>
    val viewMode = remember(preferences.value) { mutableStateOf(preferences.value) }
    val items = remember(tracks.value) { mutableStateOf(tracks.value) }
    val updateSection = { section: HomeSection ->
        mediaType.value = when (section) {
            HomeSection.TV -> SearchMediaType.TV
            HomeSection.SERIES -> SearchMediaType.SERIES
            HomeSection.MOVIES -> SearchMediaType.MOVIES
        }
    }
    NavDrawer(LocalNavController.current, updateSection) { drawerState ->
        ScaffoldContent(searchQuery, isSearching, title, viewMode, mediaType, settings, items, isSheetVisible, modifier, isOffline)
            .invoke(drawerState, currentComposer, 0)
    }
}

/** A home section's pane in songRow: its body is not in the first commit; it records its node. */
@Composable
fun sectionContent(section: HomeSection, title: String, preferences: Preferences?) {
    emitNode("sectionContent") {}
}

/**
 * The landscape notice's "more info" action: the settings screen, where the player's landscape
 * setting is (ContextActionLambda's kind 4 starts MainActivity with it as the "screen" extra).
 */
fun showNoticeDetails(context: Context) {
    ContextActionLambda(context, 4).invoke()
}

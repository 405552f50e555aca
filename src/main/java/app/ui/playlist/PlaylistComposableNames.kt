package app.ui.playlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Stream
import app.model.ViewMode
import app.playlist.LoginViewModel
import app.playlist.PlaylistSelectionViewModel
import app.playlist.PlaylistViewModel3
import app.playlist.SettingsViewModel
import app.player.ui2.playlistScreen
import app.ui6.SearchMediaType

/**
 * The names under which the compiled lambdas call this package's composables: each takes the
 * composer and the changed flags, keeps its own group, and composes the source-form function.
 */
object PlaylistComposables {
    /** A stream's row; [onClick] runs when it is pressed. */
    @JvmStatic
    fun streamRow(item: Stream, onClick: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1307152510)
        StreamRow(item) { onClick.invoke() }
        composer.endRestartGroup()
    }

    /** The add-playlist form; a null [source] takes the screen's view model. */
    @JvmStatic
    fun addPlaylistScreen(source: LoginViewModel?, heading: String, type: Int, onComplete: (Int) -> Unit) {
        val composer = androidx.compose.runtime.currentComposer
        composer.startRestartGroup(1549263721)
        AddPlaylistScreen(source ?: hiltViewModel<LoginViewModel>(), heading, type, onComplete)
        composer.endRestartGroup()
    }

    /** The add-playlist form in its compiled form (the form's restart calls it). */
    @JvmStatic
    fun LoginField(source: LoginViewModel, heading: String, type: Int, onComplete: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1549263721)
        AddPlaylistScreen(source, heading, type) { onComplete.invoke(it) }
        composer.endRestartGroup()
    }

    /** The search pane: what [mediaType] holds that matches [query]. */
    @JvmStatic
    fun SearchResults(
        mediaType: SearchMediaType?,
        query: String?,
        viewMode: ViewMode?,
        toggled: Boolean,
        onToggle: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-470235931)
        SearchResults(mediaType ?: SearchMediaType.TV, query ?: "", viewMode == ViewMode.GRID, toggled) { onToggle.invoke() }
        composer.endRestartGroup()
    }

    /** The playlist screen (app.player.ui2's playlistScreen), as its restart lambda ContentSection calls it. */
    @JvmStatic
    fun PlaylistContent(
        modifier: Modifier,
        selection: PlaylistSelectionViewModel,
        viewModel: PlaylistViewModel3,
        settings: SettingsViewModel,
        composer: Composer,
        changed: Int,
    ) = playlistScreen(modifier, selection, viewModel, settings, composer, changed)
}

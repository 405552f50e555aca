package app.ui.playlist

import androidx.compose.runtime.Composer
import app.playlist.PlaylistViewModel2
import app.playlist.ui.PlaylistsScreen

/** The playlists list under the name its restart lambda calls. */
object PlaylistScreens {
    /** The playlists under [title]: open, make default, edit, delete, add. */
    @JvmStatic
    fun PlaylistSection(viewModel: PlaylistViewModel2, title: String, composer: Composer, changed: Int, defaults: Int) {
        composer.startRestartGroup(-931585062)
        PlaylistsScreen(viewModel, title)
        composer.endRestartGroup()
    }
}

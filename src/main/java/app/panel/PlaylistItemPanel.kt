package app.panel

import androidx.compose.runtime.Composer
import app.episode.EpisodeScreens
import app.playlist.PlaylistItemViewModel

/** A serie as the TV panel shows it: the serie screen's seasons and episodes. */
object PlaylistItemPanel {
    @JvmStatic
    fun render(viewModel: PlaylistItemViewModel, composer: Composer, changed: Int) {
        composer.startRestartGroup(1271394036)
        EpisodeScreens.playlistItemScreen(viewModel, composer, 0)
        composer.endRestartGroup()
    }
}

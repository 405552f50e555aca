/*
 * Keeps a playlist item view model, stored flags and a mode, and when Compose invokes it draws the
 * playlist item screen for modes 0 and 1, otherwise the panel renderer.
 */
package ui.gallery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.episode.EpisodeScreens
import app.panel.PlaylistItemPanel
import app.playlist.PlaylistItemViewModel

class ActionBarLambda(
    private val content: PlaylistItemViewModel,
    private val flags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; the stored flags, with bit 0 set, are passed
        // on instead.
        val updated = updateChangedFlags(flags or 1)
        when (mode) {
            0, 1 -> EpisodeScreens.playlistItemScreen(content, composer, updated)
            else -> PlaylistItemPanel.render(content, composer, updated)
        }
    }
}

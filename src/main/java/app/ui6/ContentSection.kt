/*
 * Holds a modifier, three view models and a changed-flags value so the playlist content can be
 * composed again later. Each call recomposes PlaylistComposables.PlaylistContent with those same
 * captured values and the composer it is given.
 */
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.playlist.PlaylistSelectionViewModel
import app.playlist.PlaylistViewModel3
import app.playlist.SettingsViewModel
import app.ui.playlist.PlaylistComposables

class ContentSection(
    private val modifier: Modifier,
    private val selectionViewModel: PlaylistSelectionViewModel,
    private val playlistViewModel: PlaylistViewModel3,
    private val settings: SettingsViewModel,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the captured flags before normalising them with
        // updateChangedFlags. The incoming p2 is ignored, so every restart derives its flags only
        // from the value captured at construction.
        val i2 = updateChangedFlags(changedFlags or 1)
        PlaylistComposables.PlaylistContent(modifier, selectionViewModel, playlistViewModel, settings, p1, i2)
    }
}

/*
 * Restart lambdas that compose the playlist section again with a captured view model, title and
 * flags.
 */
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.playlist.PlaylistViewModel2
import app.ui.playlist.PlaylistScreens

/**
 * `(Composer, Int) -> Unit` restart lambdas that re-invoke [PlaylistScreens.PlaylistSection].
 */
class ScreenSection(
    private val viewModel: PlaylistViewModel2,
    private val title: String,
    private val changedFlags: Int,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Both kinds currently make the identical call.
        when (kind) {
            0 -> {
                // The captured changed flags get their lowest bit set and are normalised. The
                // separate flags value is passed through unchanged.
                PlaylistScreens.PlaylistSection(viewModel, title, composer, updateChangedFlags(changedFlags or 1), flags)
            }
            else -> {
                PlaylistScreens.PlaylistSection(viewModel, title, composer, updateChangedFlags(changedFlags or 1), flags)
            }
        }
    }
}

/*
 * Composable lambda object that renders PlaylistFooter for the captured view model, so the footer
 * can be passed where a composable slot is expected.
 */
package app.playlist.ui

import androidx.compose.runtime.Composable
import app.playlist.PlaylistViewModel2

/**
 * Re-runs [PlaylistFooter] for [viewModel].
 */
class PlaylistFooterContent(
    private val viewModel: PlaylistViewModel2,
    private val changedFlags: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 and every other kind make the same footer call.
            0 -> PlaylistFooter(viewModel)
            else -> PlaylistFooter(viewModel)
        }
    }
}

/*
 * Click handler that sets the login form's playlist type through setPlan, choosing the type by
 * kind.
 */
package app.playlist.ui

import app.playlist.LoginViewModel
import app.playlist.PlaylistType

/**
 * Selects the playlist type on the login form; [kind] picks which type is set.
 */
class PlaylistTypeAction(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0, 2 and 3 select SMARTERS. Kinds 1 and 4 and every other value select M3U, so
            // an unexpected kind falls back to M3U.
            0 -> {
                viewModel.setPlan(PlaylistType.SMARTERS)
            }
            1 -> {
                viewModel.setPlan(PlaylistType.M3U)
            }
            2 -> {
                viewModel.setPlan(PlaylistType.SMARTERS)
            }
            3 -> {
                viewModel.setPlan(PlaylistType.SMARTERS)
            }
            4 -> {
                viewModel.setPlan(PlaylistType.M3U)
            }
            else -> {
                viewModel.setPlan(PlaylistType.M3U)
            }
        }
    }
}

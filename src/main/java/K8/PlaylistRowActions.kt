// The playlist row's (app.support3.PlaylistItem) click lambdas, missing from the first commit:
// j_2 (kind 2) its click with the view model, o_2 (kind 1) its long click with the navigation
// controller. What they did is not in the first commit; they change nothing.
package K8

import app.playlist.PlaylistViewModel
import com.rallerel.model.Playlist

internal class j_2(@JvmField val viewModel: PlaylistViewModel, @JvmField val playlist: Playlist, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}

class o_2(@JvmField val navController: x3.A_2, @JvmField val playlist: Playlist, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}

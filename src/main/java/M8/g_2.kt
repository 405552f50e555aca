// The playlist row's menu (app.support3.PlaylistItem), an app composable missing from the first
// commit: it records an empty node.
package M8

import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import app.playlist.PlaylistViewModel
import b0.W
import com.rallerel.model.Playlist

internal class g_2(
    @JvmField val onEdit: ya.a_2, @JvmField val menuExpanded: W<Any?>, @JvmField val dirty: Int,
    @JvmField val viewModel: PlaylistViewModel, @JvmField val playlist: Playlist,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emitNode("M8.g_2", composer = composer) {}
    }
}

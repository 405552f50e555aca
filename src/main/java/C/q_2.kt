// The playlist row's restart lambda (app.support3.PlaylistItem, kind 8), missing from the first
// commit: it composes the row again with the same arguments.
package C

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playlist.PlaylistViewModel
import com.rallerel.model.Playlist

internal class q_2(
    @JvmField val modifier: Modifier, @JvmField val playlist: Playlist, @JvmField val viewModel: PlaylistViewModel,
    @JvmField val onEdit: ya.a_2, @JvmField val changed: Int, @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            8 -> app.support3.PlaylistItem(modifier, playlist, viewModel, onEdit, composer, b0.d_2.a0(changed or 1))
            else -> throw IllegalStateException("C.q_2 kind $kind")
        }
    }
}

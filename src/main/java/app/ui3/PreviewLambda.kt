/*
 * Restart lambda that redraws PlaylistScreen with the captured view models; both kind branches
 * make the same call.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.playlist.PlaylistSelectionViewModel
import app.playlist.PlaylistViewModel3
import screens.PlaylistHelper

class PreviewLambda(
  @JvmField val vm1: PlaylistSelectionViewModel,
  @JvmField val vm2: PlaylistViewModel3,
  @JvmField val mask: Int,
  @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // Setting bit 1 on the captured mask forces recomposition, and updateChangedFlags adjusts
        // the flags before they are handed back to PlaylistScreen.
        val flags: Int = updateChangedFlags(mask or 1)
        PlaylistHelper.PlaylistScreen(vm1, vm2, composer, flags)
      }

      else -> {
        val flags: Int = updateChangedFlags(mask or 1)
        PlaylistHelper.PlaylistScreen(vm1, vm2, composer, flags)
      }
    }
  }
}

// The aspect screen's restart lambda (app.support3.AspectRatioScreen), missing from the first
// commit: it composes the screen again with the same arguments.
package h8

import androidx.compose.runtime.Composer
import app.model.MediaItem
import app.player.ui3.T

class h_2(
    @JvmField val item: MediaItem, @JvmField val colors: Int, @JvmField val aspectRatio: String, @JvmField val showControls: Boolean,
    @JvmField val cancel: Boolean, @JvmField val e: Boolean, @JvmField val visible: ya.c_2, @JvmField val modifier: ya.a_2,
    @JvmField val painter: T, @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = app.support3.AspectRatioScreen(
        item, colors, aspectRatio, showControls, cancel, e, visible, modifier, painter, composer, b0.d_2.a0(changed or 1)
    )
}

/*
 * Makes one ItemFetcher.PlaceholderBlock call with the stored modifier, width, height, offset,
 * duration and alpha, turning on the low bit of changedFlags through updateChangedFlags first.
 */
package app.gridcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.ItemFetcher

class RenderLambda(
    val modifier: Modifier,
    val width: Int,
    val height: Int,
    val offset: Long,
    val duration: Long,
    val alpha: Float,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        ItemFetcher.PlaceholderBlock(
            modifier, width, height, offset, duration, alpha, composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

/*
 * Makes a composable call with a stored modifier, size and color: variant 0 calls
 * ItemFetcher.Separator and any other value calls X0_2.i.
 */
package app.gridcontent

import Y.X0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.ItemFetcher

class DualRenderLambda(
    val modifier: Modifier,
    val size: Float,
    val color: Long,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit first turns, for example, changedFlags 0 into 1 before
        // updateChangedFlags.
        val updated = updateChangedFlags(changedFlags or 1)
        when (variant) {
            0 -> ItemFetcher.Separator(modifier, size, color, composer, updated)
            else -> X0_2.i(modifier, size, color, composer, updated)
        }
    }
}

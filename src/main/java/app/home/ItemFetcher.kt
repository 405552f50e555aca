package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The home's small drawing composables under the name their restart lambdas call. */
object ItemFetcher {
    /** A horizontal line of [thickness] dp in [color] (a packed colour). */
    @JvmStatic
    fun Separator(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1929418322)
        Box(modifier = modifier.fillMaxWidth().height(thickness.dp).background(Color(color.toULong())))
        composer.endRestartGroup()
    }

    /**
     * A grey block standing for an item still loading, [width] by [height] dp; its shimmer would
     * start at [offset] and last [duration] ms at [alpha], which a screen that draws nothing keeps.
     */
    @JvmStatic
    fun PlaceholderBlock(modifier: Modifier, width: Int, height: Int, offset: Long, duration: Long, alpha: Float, composer: Composer, changed: Int) {
        composer.startRestartGroup(1512335862)
        Box(modifier = modifier.size(width.dp, height.dp).background(Color.Gray.copy(alpha = alpha)))
        composer.endRestartGroup()
    }
}

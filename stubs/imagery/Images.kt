// Holder for Compose foundation's Image under the renamed root "imagery".
package imagery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Images {
    @JvmStatic
    fun Image(
        painter: Any?, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

// Holder for Compose UI's painterResource under the renamed package "res".
package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    @JvmStatic fun painter(id: Int, composer: Composer): Painter = androidx.compose.ui.res.painterResource(id, composer)
}

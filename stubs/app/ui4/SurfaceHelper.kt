// Holder under the renamed package "app.ui4" for the bottom bar's surface: an empty material
// surface at the bottom of the screen.
package app.ui4

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SurfaceHelper {
    @JvmStatic
    fun render(composer: Composer, modifier: Modifier) {
        composer.startRestartGroup(-1067389271)
        Surface(modifier = modifier) {}
        composer.endRestartGroup()
    }
}

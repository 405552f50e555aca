// Holders for Compose UI's resource readers under the renamed package "resources" of the compiled
// code (string resources read through the composition's context, a painter of a resource), and a
// cached icon.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object StringResources {
    @JvmStatic fun load(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id, composer)
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = androidx.compose.ui.res.stringResource(id, composer)
}

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer): Painter = androidx.compose.ui.res.painterResource(id, composer)
}

/** The movie icon, built once and kept. */
object MovieIcon {
    @JvmField var cached: ImageVector? = null
}

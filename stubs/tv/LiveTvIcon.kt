// The static field where the compiled code caches the "Filled.LiveTv" icon it builds.
package tv

import androidx.compose.ui.graphics.vector.ImageVector

object LiveTvIcon {
    @JvmField
    var cached: ImageVector? = null
}

// The static field where the compiled code caches the "Filled.LocalMovies" icon it builds.
package movies

import androidx.compose.ui.graphics.vector.ImageVector

object LocalMoviesIcon {
    @JvmField
    var cached: ImageVector? = null
}

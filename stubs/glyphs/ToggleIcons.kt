// Holder for a Compose material icon under the renamed root "glyphs".
package glyphs

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object ToggleIcons {
    /** A toggle's icon while it is on. */
    @JvmStatic
    fun activeIcon(): ImageVector = namedIcon("Filled", "Active")
}

// Holder for a Compose material icon under the renamed root "tooltip".
package tooltip

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object TooltipHelper {
    /** The icon of a connected Chromecast. */
    @JvmStatic
    fun chromecastIcon(): ImageVector = namedIcon("Filled", "CastConnected")
}

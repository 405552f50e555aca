// Holder for a Compose material icon under the renamed root "dropdown".
package dropdown

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object DropdownHelper {
    /** The cast icon. */
    @JvmStatic
    fun castIcon(): ImageVector = namedIcon("Filled", "Cast")
}

// Holder for an icon getter of the material icons under the renamed package "appicons"; the name
// does not tell the icon, so the vector is named after its getter.
package appicons

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object IconSource {
    @JvmStatic
    fun icon(): ImageVector = namedIcon("Filled", "IconSource")
}

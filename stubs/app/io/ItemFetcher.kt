// Holder under the renamed name "app.io.ItemFetcher" for a material icon getter of the compiled
// code (app/cast2/IconContent draws it as the third of its icons); the vector is named after its
// use, as the name does not tell the icon.
package app.io

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object ItemFetcher {
    @JvmStatic
    fun itemIcon(): ImageVector = namedIcon("Filled", "ItemIcon")
}

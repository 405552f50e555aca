// Holder for the compiled code's merged helper class "rb.b_2", with the members this build's
// callers use: y, a material icon getter (the vector named after its use, as the name does not
// tell the icon).
package rb

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** The icon of the grid layout (what the toggle shows while the list is shown). */
    @JvmStatic
    fun y(): ImageVector = namedIcon("Filled", "GridView")
}

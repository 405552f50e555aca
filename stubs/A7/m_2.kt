// Holder for the compiled code's merged helper class "A7.m_2", with the members this build's
// callers use: w, a material icon getter.
package A7

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    /** The icon of the list layout. */
    @JvmStatic
    fun w(): ImageVector = namedIcon("Filled", "ViewList")
}

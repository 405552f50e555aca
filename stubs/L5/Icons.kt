// Holders for Compose material icons under the short name "L5" (the compiled code's names): icon
// getters, each an ImageVector named after its use (the compiled name does not tell which icon it
// is).
package L5

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** The icon beside the e-mail label. */
    @JvmStatic
    fun r(): ImageVector = namedIcon("Filled", "Email")

    /** A player row's icon while its state is on. */
    @JvmStatic
    fun v(): ImageVector = namedIcon("Filled", "Toggled")
}

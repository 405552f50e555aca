// Holder for a Compose material icon under the renamed root "symbols".
package symbols

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object SymbolIcons {
    /** The check mark. */
    @JvmStatic
    fun checkIcon(): ImageVector = namedIcon("Filled", "Check")
}

// Holder under the short name "v5.b_2": the static field where the compiled code caches the
// "Filled.Check" icon it builds itself.
package v5

import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField
    var f: ImageVector? = null
}

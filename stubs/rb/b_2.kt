// Holder under the short name "rb.b_2" for a merged class of the compiled code: g is a composable
// of the app taking the context, whose body is not in the first commit; it records its node. y is
// a material icon getter (the vector named after its use, as the name does not tell the icon).
package rb

import android.content.Context
import androidx.compose.material.icons.namedIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun g(context: Context, composer: Composer, changed: Int) {
        emitNode("rb.b_2.g", composer = composer) {}
    }

    /** The icon of the grid layout (what the toggle shows while the list is shown). */
    @JvmStatic
    fun y(): ImageVector = namedIcon("Filled", "GridView")
}

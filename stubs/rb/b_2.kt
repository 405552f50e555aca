// Holder under the short name "rb.b_2" for a merged class of the compiled code: g is a composable
// of the app taking the context, whose body is not in the first commit; it records its node.
package rb

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode

object b_2 {
    @JvmStatic
    fun g(context: Context, composer: Composer, changed: Int) {
        emitNode("rb.b_2.g", composer = composer) {}
    }
}

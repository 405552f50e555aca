// Holder under the short name "i5.c_2" for a merged class of the compiled code: i is a composable
// of the app taking a media item, whose body is not in the first commit; it records its node.
package i5

import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode

open class c_2 {
    companion object {
        @JvmStatic
        fun i(item: Z7.o_2, composer: Composer, changed: Int) {
            emitNode("i5.c_2.i", composer = composer) {}
        }
    }
}

// A material3 layout of five composable slots under the short name "Y.I0_2" (b composes them in
// order inside one recorded node).
package Y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.emitNode

object I0_2 {
    @JvmStatic
    fun b(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, composer: Composer, changed: Int) {
        emitNode("Y.I0_2", composer = composer) {
            listOf(first, second, third, fourth, fifth).forEach { invokeComposable(it, composer) }
        }
    }
}

// Holder for Compose material3's TabRowDefaults under the short name "Y.h3_2": a is the instance,
// whose a(...) is the tab indicator (PrimaryIndicator: width and height in dp, the colour long,
// the modifier, the shape). Nothing is drawn; the indicator records an empty node.
package Y

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode

class h3_2 private constructor() {
    fun a(width: Int, height: Int, changed: Int, color: Long, composer: Composer, modifier: Modifier, shape: Any?) {
        emitNode("indicator", modifier, composer) {}
    }

    companion object {
        @JvmField
        val a = h3_2()
    }
}

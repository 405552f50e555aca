// Holder for material3's bottom sheet defaults under the renamed package "sheet": content(0) is
// the sheet's drag handle, a small bar that shows no text.
package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SheetContent {
    @JvmStatic
    fun content(kind: Int, composer: Composer) {
        check(kind == 0) { "SheetContent kind $kind" }
        composer.startRestartGroup(-1364277227)
        Box(modifier = Modifier.padding(vertical = 22.dp).size(32.dp, 4.dp))
        composer.endRestartGroup()
    }
}

// Holder for the compiled code's merged helper class "A1.d_2"; here D(modifier), the modifier of the
// spacer above the plans screen's account button (a fixed height of 24 dp).
package A1

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic
    fun D(modifier: Modifier): Modifier = modifier.height(24.dp)
}

// Holder for Compose foundation's RoundedCornerShape factory under the short name "N.f_2": a(dp).
package N

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}

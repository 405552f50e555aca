// Holder for Compose's rounded shapes under the renamed package "shapes": rounded(n) has corners
// of n dp, roundedPercent(n) corners of n percent, circle a circle.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    @JvmField val circle: Shape = CircleShape
    @JvmStatic fun rounded(size: Int): Shape = RoundedCornerShape(Dp(size.toFloat()))
    @JvmStatic fun roundedPercent(percent: Int): Shape = RoundedCornerShape(percent)
}

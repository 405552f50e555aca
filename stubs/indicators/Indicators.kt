// Holder for a page indicator's dot under the renamed root "indicators": a circle of a size and a
// colour; it is only drawn, so it records nothing.
package indicators

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Indicators {
    @JvmStatic
    fun Indicator(modifier: Modifier?, size: Float, color: Long, composer: Composer, changed: Int) {}
}

// Holder for the selected tab's indicator under the renamed root "indicator": a pill drawn under
// the tab in the given colours; it is only drawn, so it records nothing.
package indicator

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TabIndicator {
    @JvmStatic
    fun Indicator(
        tabPosition: TabPosition,
        modifier: Modifier?,
        indicatorColor: Long,
        backgroundColor: Long,
        visible: Boolean,
        shape: Any?,
        composer: Composer,
        changed: Int,
    ) {}
}

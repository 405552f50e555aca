/*
 * Indicator slot for a tab row that draws TabIndicator at the selected tab's position, with
 * visibility read from isSelectedState.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import indicator.TabIndicator
import kotlin.jvm.internal.Lambda
import metrics.TabPosition
import widgets.TabShapes

class TabIndicatorLambda(
  @JvmField val selectedIndex: Int,
  @JvmField val isSelectedState: MutableState<Boolean>
) : Lambda<Unit>(4), Function4<List<TabPosition>, Boolean, Composer, Int, Unit> {
  override fun invoke(tabPositions: List<TabPosition>, unused: Boolean, composer: Composer, changed: Int) {
    // A negative or out-of-range index, such as 3 with three positions, draws nothing instead of
    // throwing.
    if (selectedIndex >= 0 && tabPositions.size > selectedIndex) {
      // Reading isSelectedState.value during composition makes this slot recompose when that state
      // changes.
      TabIndicator.Indicator(
        tabPositions[selectedIndex],
        null,
        0L,
        0L,
        isSelectedState.value,
        TabShapes.indicator,
        composer,
        0
      )
    }
  }
}

/*
 * Restart lambda that re-invokes TabIndicator.Indicator with the captured position, modifier,
 * colors, visibility and shape whenever Compose recomposes that scope.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import graphics.ShapeStyle
import indicator.TabIndicator
import kotlin.jvm.internal.Lambda
import metrics.TabPosition

class SurfaceContentLambda(
  @JvmField val tabPosition: TabPosition,
  @JvmField val modifier: Modifier,
  @JvmField val indicatorColor: Long,
  @JvmField val backgroundColor: Long,
  @JvmField val visible: Boolean,
  @JvmField val shape: ShapeStyle,
  @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Bit 1 forces recomposition; the remaining original changed flags pass through
    // updateChangedFlags unchanged in meaning.
    val flags: Int = updateChangedFlags(changedFlags or 1)
    TabIndicator.Indicator(tabPosition, modifier, indicatorColor, backgroundColor, visible, shape, composer, flags)
  }
}

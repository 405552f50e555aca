/*
 * Tab row content: for each route it emits one tab item, marks the item at selectedIndex as
 * selected, and renders the route's content through a composable lambda wrapping TabContentLambda.
 * The click handler is remembered per tab and rebuilt only when onTabSelected or that route
 * changes, so unchanged tabs keep the same handler instance across recompositions.
 */
package app.ui3

import actions.NavLambda
import actions.RouteAction
import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.a_2
import components.UiComponents
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import model.NavRoute
import tabcontent.TabContentLambda
import tabs.Tab
import tabs.TabColors
import widgets.TabRowScope

class TabRowLambda(
  @JvmField val tabs: List<NavRoute>,
  @JvmField val tabIcons: List<Tab>,
  @JvmField val selectedIndex: Int,
  @JvmField val onTabSelected: (NavRoute) -> Unit,
  // Accepted but not used.
  changed: Int,
  @JvmField val tabColors: TabColors,
  @JvmField val context: Context
) : Lambda<Unit>(3), Function3<TabRowScope, Composer, Int, Unit> {
  override fun invoke(scope: TabRowScope, composer: Composer, changed: Int) {
    tabs.forEachIndexed { currentIndex, tab ->
      composer.startMovableGroup(-1454369513, currentIndex)
      // tabIcons must be at least as long as tabs, otherwise this indexing throws.
      val iconModifier = a_2.b(c_2.f(Modifier, 32f), tabIcons[currentIndex])
      val selected = currentIndex == selectedIndex
      val invalid = composer.changed(onTabSelected) or composer.changed(tab)
      var rememberedSelect = composer.rememberedValue()
      // Composer.Empty means nothing is remembered yet, as on first composition.
      if (invalid || rememberedSelect == Composer.Empty) {
        rememberedSelect = RouteAction(2, onTabSelected, tab)
        composer.updateRememberedValue(rememberedSelect)
      }
      UiComponents.TabItem(
        scope,
        selected,
        rememberedSelect as () -> Unit,
        iconModifier,
        NavLambda(tabColors, 8),
        false,
        null,
        null,
        ComposableLambdas.create(1599118182, composer, TabContentLambda(2, tab, context)),
        composer,
        100663304
      )
      composer.endMovableGroup()
    }
  }
}

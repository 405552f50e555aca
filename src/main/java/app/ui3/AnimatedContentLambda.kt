/*
 * Composable content for an animated route switch: the current NavRoute's ordinal is looked up in
 * NavRouteMappings.SWITCH_MAP and the matching screen is emitted inside its own replaceable group.
 * A null route maps to -1 and, like any unmatched index, emits an empty group, so the composer's
 * group structure stays consistent for every state. One shared INSTANCE with arity 4 matches the
 * scope, state, composer and changed parameters.
 */
package app.ui3

import androidx.compose.runtime.Composer
import components.UiComponents
import kotlin.jvm.internal.Lambda
import app.io.MediaComposeUtils
import model.NavRoute
import screens.TextStyleHelper
import slider.SliderHelper

class AnimatedContentLambda(arity: Int) : Lambda<Unit>(arity), Function4<Any, NavRoute?, Composer, Int, Unit> {
  override fun invoke(scope: Any, state: NavRoute?, composer: Composer, changed: Int) {
    // Maps the route's ordinal to its branch in the route table.
    val switchIndex = if (state == null) -1 else NavRouteMappings.SWITCH_MAP[state.ordinal]
    // Each branch has a distinct group key, so Compose treats a route change as different content
    // rather than reusing the previous screen's groups.
    when (switchIndex) {
      -1 -> {
        composer.startReplaceableGroup(-1338792948)
        composer.endReplaceableGroup()
      }

      1 -> {
        composer.startReplaceableGroup(-1338793210)
        MediaComposeUtils.Screen(null, null, composer, 0)
        composer.endReplaceableGroup()
      }

      2 -> {
        composer.startReplaceableGroup(-1338793156)
        SliderHelper.Screen(null, composer, 0)
        composer.endReplaceableGroup()
      }

      3 -> {
        composer.startReplaceableGroup(-1338793103)
        UiComponents.ScreenContent(null, composer, 0)
        composer.endReplaceableGroup()
      }

      4 -> {
        composer.startReplaceableGroup(-1338793047)
        UiComponents.PanelContent(null, composer, 0)
        composer.endReplaceableGroup()
      }

      5 -> {
        composer.startReplaceableGroup(-1338792991)
        TextStyleHelper.Screen(null, null, null, composer, 0)
        composer.endReplaceableGroup()
      }

      else -> {
        composer.startReplaceableGroup(-1338792917)
        composer.endReplaceableGroup()
      }
    }
  }

  companion object {
    @JvmField
    val INSTANCE = AnimatedContentLambda(4)
  }
}

/*
 * Composable slot content with two modes set by kind: kind 0 draws payload as a VectorIcon with
 * the default tint and a modifier built from 22f, and any other kind treats payload as a Stream
 * and draws favorite or regular content. Both modes skip the body when the composer reports
 * unchanged inputs.
 */
package app.ui3

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.ComposerUtils
import app.model.Stream
import graphics.ColorDefaults
import icons.VectorIcon
import kotlin.jvm.internal.Lambda
import widgets.IconHelper

class IconOrCardLambda(
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {
  override fun invoke(scope: Any, composer: Composer, changed: Int) {
    if (kind == 0) {
      if ((changed and 81) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val modifier = c_2.m(Modifier, 22f)
        // Only bits 14 of flags are forwarded, joined with fixed bits for the other arguments.
        IconHelper.Icon(payload as VectorIcon, null, modifier, ColorDefaults.defaultTint, composer, (flags and 14) or 3504, 0)
      }
    } else {
      if ((changed and 81) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val stream = payload as Stream
        // Comparing with true sends a null isFavorite to the regular branch.
        if (stream.isFavorite == true) {
          composer.startReplaceableGroup(1300535748)
          ComposerUtils.FavoriteContent(stream, composer, (flags and 14) or 8)
          composer.endReplaceableGroup()
        } else {
          composer.startReplaceableGroup(1300535811)
          ComposerUtils.RegularContent(stream, composer, (flags and 14) or 8)
          composer.endReplaceableGroup()
        }
      }
    }
  }
}

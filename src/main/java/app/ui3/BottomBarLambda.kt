/*
 * Bottom-bar slot content that renders SurfaceHelper with a plain Modifier.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.ui4.SurfaceHelper

class BottomBarLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // When the masked changed bits equal 2 and the composer allows skipping, the previous output
    // is reused.
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      SurfaceHelper.render(composer, Modifier)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = BottomBarLambda(2)
  }
}

/*
 * Composable body that calls X0_2.c with u_2.j, or only composer.U() when the changed-bits check
 * and composer.F() both pass.
 */
package app.ui.lambdas

import Y.X0_2
import b0.p_2
import kotlin.jvm.internal.Lambda
import v0.u_2

object PreviewContentLambda : Lambda<Unit>(2), Function2<p_2, Int, Unit> {
  override operator fun invoke(composer: p_2, changed: Int) {
    if ((changed and 0xb) == 2 && composer.F()) {
      composer.U()
    } else {
      X0_2.c(null, 0, u_2.j, composer, 432, 1)
    }
  }
}

package app.ui3

import kotlin.jvm.internal.Lambda
import model.NavRoute

/**
 * No-op tab selection handler, shared through INSTANCE.
 */
class TabSelectedLambda(arity: Int) : Lambda<Unit>(arity), Function1<NavRoute, Unit> {
  override fun invoke(route: NavRoute) {
    // Selecting a tab has no effect here.
  }

  companion object {
    @JvmField
    val INSTANCE = TabSelectedLambda(1)
  }
}

/*
 * Renders a plan through a two-argument composable lambda. Variant 0 draws it with
 * AppContextHolder.planItem, and any other variant hands it to PlayerRouter.show.
 */
package app.ui.screens

import app.AppContextHolder
import com.rallerel.model.Plan
import core.UnitValue
import functions.Function2
import kotlin.jvm.internal.Lambda
import routes.PlayerRouter
import runtime.Composer
import runtime.ComposerUtils

class PlanLambda(
    @JvmField val plan: Plan,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : Lambda<Any?>(2), Function2 {

    override fun invoke(o: Any?, o1: Any?): Any {
        val p = o as Composer
        val intValue = (o1 as Number).toInt()
        // The low bit is set before updating, so flags 0 become 1.
        val a0 = ComposerUtils.updateChangedFlags(flags or 1)
        when (variant) {
            0 -> {
                AppContextHolder.planItem(plan, p, a0)
            }
            else -> {
                PlayerRouter.show(plan, p, a0)
            }
        }
        return UnitValue.INSTANCE
    }
}

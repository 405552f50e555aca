// The holder the plans screen (app.ui7.PlanScreenLambda) names for a plan's details: PlanDetails
// hands on to the plan card of app.support3 (PlanItem). The plan card's restart lambda
// (app.ui.screens.PlanLambda, kind 1) names the same card "show" under routes.PlayerRouter.
package player

import androidx.compose.runtime.Composer
import com.rallerel.model.Plan

object PlayerRouter {
    @JvmStatic
    fun PlanDetails(plan: Plan, composer: Composer, changed: Int) = app.support3.PlanItem(plan, composer, changed)

    @JvmStatic
    fun show(plan: Plan, composer: Composer, changed: Int) = app.support3.PlanItem(plan, composer, changed)
}

// The app's merged state-setting action "actions.StateAction", missing from the tree, with the
// kinds the plans screen builds: 11 goes from the benefits to the choice, 12 to the sign-in form,
// 13 to the packs.
package actions

import app.ui7.PlanStage
import b0.W

class StateAction(@JvmField val kind: Int, @JvmField val state: W<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            11 -> PlanStage.CHOICE
            12 -> PlanStage.LOGIN
            else -> PlanStage.PACKS
        }
    }
}

// The plan card's restart lambda (app.support3.PlanItem, kind 1), missing from the first commit: it
// composes the card again for the same plan.
package L8

import androidx.compose.runtime.Composer
import com.rallerel.model.Plan

class n_2(@JvmField val plan: Plan, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            1 -> app.support3.PlanItem(plan, composer, b0.d_2.a0(changed or 1))
            else -> throw IllegalStateException("L8.n_2 kind $kind")
        }
    }
}

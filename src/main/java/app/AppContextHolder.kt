package app

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.emitNode
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector
import com.rallerel.App
import com.rallerel.model.Plan

/**
 * Where the app's code finds a context when none is handed to it: the application's. The compiled
 * code's merged holder under this name also gives a material icon (defaultIcon, what
 * app/cast2/IconContent draws by default; named after its use, as the name does not tell the icon).
 */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = App.instance

    /**
     * The plan composable whose restart lambda is app.ui.screens.PlanLambda kind 0. Its body is not
     * in the first commit and nothing calls it (the plans screen shows a plan through
     * app.support3.PlanItem, kind 1), so it only records its node.
     */
    @JvmStatic
    fun planItem(plan: Plan, composer: Composer, changed: Int) {
        emitNode("app.AppContextHolder.planItem", composer = composer) {}
    }
    @JvmStatic
    fun defaultIcon(): ImageVector = namedIcon("Filled", "DefaultIcon")
}

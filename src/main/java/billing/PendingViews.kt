// The app's "billing.PendingViews", missing from the tree: what the plans screen shows for a plan
// of status 2 (its payment not confirmed yet).
package billing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.rallerel.R

object PendingViews {
    @JvmStatic
    @Composable
    fun Pending(changed: Int, composer: Composer) = Text(text = stringResource(R.string.plan_pending, composer))
}

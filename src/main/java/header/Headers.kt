// The renamed class "header.Headers", missing from the tree; here its plans-screen part:
// PlanHeader, the title over the premium benefits.
package header

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.rallerel.R

class Headers private constructor() {
    companion object {
        @JvmStatic
        @Composable
        fun PlanHeader(changed: Int, composer: Composer) = Text(text = stringResource(R.string.plan_active_title, composer))
    }
}

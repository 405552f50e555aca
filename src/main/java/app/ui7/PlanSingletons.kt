// The plans screen's composable singletons, missing from the tree: buttonContent, the text of the
// account button under a plan (it signs the account out).
package app.ui7

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.rallerel.R

object PlanSingletons {
    @JvmField
    val buttonContent: Function3<Any?, Composer, Int, Unit> = { _, composer, _ ->
        Text(text = stringResource(R.string.sign_out, composer))
    }
}

// The app's "subscription" views, missing from the tree: StatusViews.DefaultStatus is what the
// plans screen shows for a plan that is neither active (1) nor pending (2); ChoiceViews.Choice is
// the choice between signing in (first) and the packs (second).
package subscription

import Y.X0_2
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui7.ButtonContentLambda
import com.rallerel.R

object StatusViews {
    @JvmStatic
    @Composable
    fun DefaultStatus(changed: Int, composer: Composer) = Text(text = stringResource(R.string.plan_inactive, composer))
}

object ChoiceViews {
    @JvmStatic
    @Composable
    fun Choice(first: Function0<Unit>, second: Function0<Unit>, composer: Composer, changed: Int) {
        Text(text = stringResource(R.string.login_card_message, composer))
        Button(onClick = first) { Text(text = stringResource(R.string.login_card_title, composer)) }
        X0_2.b(second, Modifier, true, null, null, null, null, null, null, ButtonContentLambda.SECONDARY_BUTTON, composer, 0, 0)
    }
}

package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.playlist.AuthViewModel
import com.rallerel.MainActivity

/**
 * MainActivity's content inside the theme (variant 0): the screens reached from the intent, and
 * the pushed-message dialog; variant 1 is the restart block of IntentContent.
 */
class AuthContentLambda(
    private val activity: MainActivity,
    private val authViewModel: AuthViewModel,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if (variant == 0) {
            MainActivity.IntentContent(activity, authViewModel, composer, 0)
            MainActivity.LoginContent(activity, composer, 0)
        } else {
            MainActivity.IntentContent(activity, authViewModel, composer, updateChangedFlags(changed or 1))
        }
    }
}

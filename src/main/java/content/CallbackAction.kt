package content

import androidx.compose.runtime.Composer
import com.rallerel.MainActivity

/** The content MainActivity sets (kind 11): its MainContent, with the view model looked up. */
class CallbackAction(private val activity: MainActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = activity.MainContent(null, composer, 0)
}

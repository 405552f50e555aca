package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.playlist.SettingsViewModel
import com.rallerel.MainActivity

/** The restart block of MainActivity.MainContent: composes it again with the same view model. */
class MainContentLambda(
    private val activity: MainActivity,
    private val viewModel: SettingsViewModel?,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        activity.MainContent(viewModel, composer, updateChangedFlags(changed or 1))
}

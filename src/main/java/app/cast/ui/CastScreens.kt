// The device screen's compiled-form entry, missing from the first commit (NavComposableLambda's
// destination 9 calls it): it shows UiScreens.deviceSection, the devices found, the connection and
// the remote controls of the cast manager that LocalCastManager provides. The phone's graph
// registers it under [ROUTE], which the intent's "screen" extra can name.
package app.cast.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.ui2.deviceSection

object CastScreens {
    const val ROUTE = "cast"

    @JvmStatic
    fun castScreen(modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1243519810)
        deviceSection()
        composer.endRestartGroup()
    }
}

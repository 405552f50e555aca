// Holder under the renamed root "systemui" for two merged pieces: the base of activity's
// edge-to-edge implementations (lay out behind the bars, color them, set the cutout mode), and
// foundation's isSystemInDarkTheme.
package systemui

import android.content.res.Configuration
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

open class SystemUiSupport {
    /** Lays the window out edge to edge with the bars' styles; the base does nothing. */
    open fun setUp(
        statusBarStyle: activity.SystemBarStyle,
        navigationBarStyle: activity.SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {}

    /** Lets the content into the display cutout where the API has it; the base does nothing. */
    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}

    companion object {
        /** Whether the content's configuration is in night mode. */
        @JvmStatic
        fun isSystemInDarkTheme(composer: Composer): Boolean {
            val configuration = composer.consume(LocalContext).resources.configuration
            return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

// Stand-in for AndroidX activity's enableEdgeToEdge pieces under the renamed root "activity":
// SystemBarStyle (scrims for light and dark bars, and how darkness is told), the default scrims
// and the per-API implementations that lay the window out behind transparent system bars.
package activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import systemui.SystemUiSupport

/** A system bar's scrim when light and when dark, and whether it is dark for given resources. */
class SystemBarStyle(
    val lightScrim: Int,
    val darkScrim: Int,
    val detectDarkMode: (Resources) -> Boolean,
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    /** The scrim, or for a fully transparent pair the default contrast scrim the platform would enforce. */
    fun getScrimWithEnforcedContrast(isDark: Boolean): Int = when {
        lightScrim == Color.TRANSPARENT && darkScrim == Color.TRANSPARENT -> Color.TRANSPARENT
        isDark -> darkScrim
        else -> lightScrim
    }
}

object SystemBarStyleDefaults {
    /** Dark when the resources' night mode is on. */
    @JvmField
    val detectDarkMode: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

object EdgeToEdge {
    @JvmField
    val DefaultLightScrim: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val DefaultDarkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    /** The implementation chosen once for this device, if one was kept. */
    @JvmField
    var impl: SystemUiSupport? = null
}

/** Before API 23 nothing is changed. */
open class EdgeToEdgeBase : SystemUiSupport()

@Suppress("DEPRECATION")
open class EdgeToEdgeApi23 : SystemUiSupport() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        if (!statusBarIsDark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The light-status flag is only ever added here, so a dark status bar leaves a flag set
        // earlier in place, unlike AndroidX, which sets the bar's light appearance to match either
        // way.
        view.systemUiVisibility = view.systemUiVisibility or flags
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.darkScrim
    }
}

@Suppress("DEPRECATION")
open class EdgeToEdgeApi26 : EdgeToEdgeApi23() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        // As with the status bar, a dark navigation bar never clears an earlier light-navigation
        // flag, where AndroidX resets it.
        if (!navigationBarIsDark) view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = navigationBarStyle.lightScrim == Color.TRANSPARENT &&
                navigationBarStyle.darkScrim == Color.TRANSPARENT
        }
    }
}

/**
 * With no cutout override here, API 30 and up keep SHORT_EDGES from EdgeToEdgeApi28, unlike
 * AndroidX, whose API 30 implementation uses LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
 */
open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        if (Build.VERSION.SDK_INT < 30) {
            super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
            return
        }
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.lightScrim == Color.TRANSPARENT &&
            navigationBarStyle.darkScrim == Color.TRANSPARENT
        val light = (if (statusBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) or
            (if (navigationBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        window.insetsController?.setSystemBarsAppearance(
            light,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        )
    }
}

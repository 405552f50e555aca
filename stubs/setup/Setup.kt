// Holders under the renamed root "setup" for AndroidX activity's enableEdgeToEdge, as TVActivity
// calls it in two steps: ScreenSetup lays the window out behind the system bars with the default
// styles, WindowSetup lets it use the display cutout. Both hand on to the "activity" stand-ins.
package setup

import activity.EdgeToEdge
import activity.EdgeToEdgeApi23
import activity.EdgeToEdgeApi26
import activity.EdgeToEdgeApi28
import activity.EdgeToEdgeApi29
import activity.EdgeToEdgeApi30
import activity.EdgeToEdgeBase
import activity.SystemBarStyle
import activity.SystemBarStyleDefaults
import android.app.Activity
import android.graphics.Color
import android.os.Build
import systemui.SystemUiSupport

private fun impl(): SystemUiSupport = EdgeToEdge.impl ?: when {
    Build.VERSION.SDK_INT >= 30 -> EdgeToEdgeApi30()
    Build.VERSION.SDK_INT >= 29 -> EdgeToEdgeApi29()
    Build.VERSION.SDK_INT >= 28 -> EdgeToEdgeApi28()
    Build.VERSION.SDK_INT >= 26 -> EdgeToEdgeApi26()
    Build.VERSION.SDK_INT >= 23 -> EdgeToEdgeApi23()
    else -> EdgeToEdgeBase()
}.also { EdgeToEdge.impl = it }

object ScreenSetup {
    @JvmStatic
    fun configure(activity: Activity) {
        val detect = SystemBarStyleDefaults.detectDarkMode
        val view = activity.window.decorView
        val dark = detect(view.resources)
        impl().setUp(
            SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detect),
            SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, detect),
            activity.window, view, dark, dark,
        )
    }
}

object WindowSetup {
    @JvmStatic
    fun configure(activity: Activity) = impl().adjustLayoutInDisplayCutoutMode(activity.window)
}

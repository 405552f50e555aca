// AndroidX core's WindowInsetsControllerCompat implementations by API level, as PlayerActivity
// picks one (window, keyboard controller, variant): API 30+ drives the window's
// WindowInsetsController, the older ones the decor view's system UI visibility flags.
package insets

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import helpers.ItemFetcher
import keyboard.SoftwareKeyboardControllerCompat

@Suppress("DEPRECATION")
open class WindowInsetsApi23(
    @JvmField val window: Window,
    @JvmField val keyboard: SoftwareKeyboardControllerCompat,
    @JvmField val variant: Int,
) : ItemFetcher() {

    override fun hideSystemBars() {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun setTransientBarsBehavior() {
        val decor = window.decorView
        decor.systemUiVisibility = (decor.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE.inv()) or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

/**
 * WindowInsetsApi26 adds nothing to WindowInsetsApi23 here, unlike AndroidX's API-26
 * implementation, which adds control of light navigation bars.
 */
open class WindowInsetsApi26(window: Window, keyboard: SoftwareKeyboardControllerCompat, variant: Int) :
    WindowInsetsApi23(window, keyboard, variant)

class WindowInsetsApi30(window: Window, keyboard: SoftwareKeyboardControllerCompat, variant: Int) :
    WindowInsetsApi26(window, keyboard, variant) {

    override fun hideSystemBars() {
        // Below API 30 this falls back to the system UI flags, a branch AndroidX's API-30
        // implementation lacks, since it is only made on API 30 and up.
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            super.hideSystemBars()
        }
    }

    override fun setTransientBarsBehavior() {
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            super.setTransientBarsBehavior()
        }
    }
}

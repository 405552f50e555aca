/*
 * Hides the status and navigation bars of a window's decor view. On Android 11 (API 30) and later
 * it uses WindowInsetsController, and on older versions it sets the deprecated systemUiVisibility
 * flags.
 */
package com.zenvovel.ads

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets

internal object SystemBarsHider {

    private fun systemBarsMask(): Int =
        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()

    @Suppress("DEPRECATION")
    private fun hideLegacy(view: View) {
        // The layout flags lay content out as if the bars were absent. Sticky immersive mode lets
        // a swipe show the bars briefly before they hide again.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun hide(decor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The controller can be null, for example before the view is attached, and then
            // nothing is hidden.
            decor.windowInsetsController?.hide(systemBarsMask())
        } else {
            hideLegacy(decor)
        }
    }

    fun hideWindow(window: Window) = hide(window.decorView)
}

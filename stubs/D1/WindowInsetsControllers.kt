// Stand-in for AndroidX core's WindowInsetsControllerCompat implementations under the short names
// the compiled code gives them: K0 (API 30 and later when [kind] is 1, the base one when 0), M0_2
// (API 26-29), L0_2 (API 23-25), each over a window and its keyboard controller (j7.c_2). I()
// hides the system bars (status and navigation), the one member called.
package D1

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets

open class K0(@JvmField val window: Window, @JvmField val keyboard: j7.c_2, @JvmField val kind: Int) {
    /** Hides the status and navigation bars. */
    open fun I() {
        if (kind == 1 && Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            hideWithFlags()
        }
    }

    @Suppress("DEPRECATION")
    protected fun hideWithFlags() {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

open class L0_2(window: Window, keyboard: j7.c_2, kind: Int) : K0(window, keyboard, kind) {
    override fun I() = hideWithFlags()
}

open class M0_2(window: Window, keyboard: j7.c_2, kind: Int) : L0_2(window, keyboard, kind)

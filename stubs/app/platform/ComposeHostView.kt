// Stand-in for Compose's host view under the renamed package "app.platform": it keeps the
// AndroidView holders it shows and the callbacks to run once pending changes are applied.
package app.platform

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.text.layout.LocalProvider

class ComposeHostView(context: Context) : FrameLayout(context), LocalProvider {
    val pendingCallbacks: MutableList<() -> Unit> = ArrayList()

    fun addAndroidView(view: View) { if (view.parent == null) addView(view) }

    fun removeAndroidView(view: View) { removeView(view) }

    /** Runs and clears the pending callbacks. */
    fun runPending() {
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { it() }
    }
}

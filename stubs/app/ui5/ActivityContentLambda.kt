// A listener an activity registers before its onCreate (app.ui5.ActivityContentLambda), missing
// from the tree. Kind 1 is Hilt's injection of the activity once a context is available: it asks
// the activity's component, when the application holds one (the build has no generated injectors,
// so nothing more is injected), and does so once.
package app.ui5

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import hilt.ComponentManager

class ActivityContentLambda(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        when (kind) {
            1 -> {
                if (injected) return
                injected = true
                if (activity.application is ComponentManager && activity is ComponentManager) {
                    activity.generatedComponent()
                }
            }
            else -> throw IllegalArgumentException("no listener of kind $kind")
        }
    }
}

// Holder for Hilt's ActivityComponentManager under the renamed root "hiltmanagers": an
// activity's component and its saved-state holder. The build has no generated components, so
// the activity's component is its application's, and an application that holds none is refused
// as Hilt refuses it.
package hiltmanagers

import android.app.Activity
import hilt.ComponentManager
import hiltholder.ViewModelComponentHolder

class ActivityComponentManager(private val activity: Activity) : ComponentManager {
    private var holder: ViewModelComponentHolder? = null

    override fun generatedComponent(): Any {
        val application = activity.application
        check(application is ComponentManager) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                (if (application == null) "Did you try to access it before onCreate?" else "Found: ${application.javaClass}")
        }
        return application.generatedComponent()
    }

    fun getSavedStateHandleHolder(): ViewModelComponentHolder =
        holder ?: ViewModelComponentHolder().also { holder = it }
}

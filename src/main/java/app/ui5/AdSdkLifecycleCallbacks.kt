/*
 * Watches activity resumes and schedules a delayed finish for any activity whose class package
 * contains "zenvovel" or "unity". The timed close itself is built by finishAfterDelay and run on
 * the main dispatcher.
 */
package app.ui5

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Finishes activities from the Zenvovel or Unity packages 30 seconds after they are resumed.
 */
class AdSdkLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // A class with no package yields an empty name, which matches neither substring, so
        // nothing is scheduled.
        val packageName = activity.javaClass.getPackage()?.name ?: ""
        if (packageName.contains("zenvovel") || packageName.contains("unity")) {
            // Each resume starts its own new scope and timer, so an activity resumed twice gets
            // two pending finishes.
            CoroutineScope(Dispatchers.Main).launch(block = finishAfterDelay(activity))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}

/*
 * Builds a coroutine body that waits 30 seconds and then closes the activity.
 */
package app.ui5

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun finishAfterDelay(activity: Activity): suspend CoroutineScope.() -> Unit = {
    delay(30000L)
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.finish()
    }
}

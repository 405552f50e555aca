/*
 * Checks that constructing AppUpdateManager on a created activity asks the update service once,
 * for this app's package, and starts no activity. The request is observed through the messages
 * logged under the AppUpdateService tag after the main looper has been idled.
 */
package app.dispatch4

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {

    @Test
    fun updateCheckAsksTheServiceAndStartsNoFlowWhenNoUpdateIsAvailable() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

        AppUpdateManager(activity)
        // Runs any work posted to the main looper by the constructor before the log is read.
        ShadowLooper.idleMainLooper()

        val requests = ShadowLog.getLogsForTag("AppUpdateService").map { it.msg }
        // Comparing against a one-item list also catches a repeated request.
        assertEquals(listOf("requestUpdateInfo(${activity.packageName})"), requests)
        val shadow = shadowOf(activity)
        assertNull(shadow.nextStartedActivityForResult)
        assertNull(shadow.nextStartedActivity)
    }
}

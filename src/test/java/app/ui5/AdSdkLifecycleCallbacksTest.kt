/*
 * Checks that something registered app-wide finishes a TestAdActivity thirty seconds after it
 * resumes, while an ordinary Activity keeps running.
 */
package app.ui5

import android.app.Activity
import com.unity3d.testads.TestAdActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdSdkLifecycleCallbacksTest {

    @Test
    fun appFinishesAdActivitiesThirtySecondsAfterResumeAndKeepsOthers() {
        val ad = Robolectric.buildActivity(TestAdActivity::class.java).setup().get()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The looper's clock moves 29 seconds and due tasks run, which is still one second short.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertFalse(ad.isFinishing)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(ad.isFinishing)
        assertFalse(other.isFinishing)
    }
}

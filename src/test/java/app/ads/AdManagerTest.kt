/*
 * Tests AdManager.showInterstitial in CAST mode against a local ad server and a controllable
 * UnityAds. It checks the fallback dialog when nothing fills, the per-unit show counter and its
 * cap, and the skip for a non-first-run user. cast() blocks by idling the main looper until the
 * callback fires. The test shares state through the "magma" preferences and static flags, and it
 * resets them at the end.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import app.playlist.AuthViewModel
import com.unity3d.ads.UnityAds
import com.zenvovel.ads.AdSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import servers.adserver.TestAdServer

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val castUnit = "Interstitial_Cast"

    /**
     * cast() waits up to 10 s of real time. After that, outcome!! throws if the callback never
     * came.
     */
    private fun cast(activity: Activity): Boolean {
        var outcome: Boolean? = null
        AdManager.showInterstitial(activity, CastMode.CAST) { outcome = it }
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return outcome!!
    }

    @Test
    fun castingAsksBothSdksShowsAnAvailableAdOnceAndPremiumSkipsAds() {
        val server = TestAdServer.fresh()
        AdSettings.setAssetKey(TestAdServer.ASSET_KEY)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The limit of one is written before FavoriteRegistry.init and AdManager.init run.
        activity.getSharedPreferences("magma", Context.MODE_PRIVATE).edit().putInt("ad_default_limit", 1).commit()
        FavoriteRegistry.init(activity)
        AdManager.init(activity)

        // No fill from the first SDK nor the second, and no notification permission: the dialog.
        assertEquals(false, cast(activity))
        // Exactly one /ad request reached the server, carrying this single ad unit id.
        assertEquals(listOf("61599007-d088-4542-8925-ebe1e7bb3e4f"), server.requests.filter { it.path == "/ad" }.map { it.body["adUnitId"].asString })
        // With no fill and without POST_NOTIFICATIONS, this alert dialog is what the user gets.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.dismiss()

        // An available ad of the second SDK is shown and counted; the cap then blocks the next one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UnityAds.setAvailable(castUnit, true)
        assertEquals(true, cast(activity))
        val preferences = activity.getSharedPreferences("magma", Context.MODE_PRIVATE)
        assertEquals(1, preferences.getInt("ad_${castUnit}_count", 0))
        // The second cast still reports true, but the count stays at 1 because the cap stopped the
        // show.
        assertEquals(true, cast(activity))
        assertEquals(1, preferences.getInt("ad_${castUnit}_count", 0))
        // A shown ad no longer counts as loaded.
        assertTrue(AdManager.unity.loadedAds.isEmpty())

        // A premium user skips ads: nothing is asked of the SDKs.
        server.requests.clear()
        // With isFirstRun false, the cast succeeds and the ad server receives no request at all.
        AuthViewModel.isFirstRun = false
        assertEquals(true, cast(activity))
        assertEquals(emptyList<Any>(), server.requests)
        // These statics outlive the test, so they go back to their starting values for later tests
        // in the same run.
        AuthViewModel.isFirstRun = true
        UnityAds.setAvailable(castUnit, false)
        FavoriteRegistry.defaultLimit = 3
    }
}

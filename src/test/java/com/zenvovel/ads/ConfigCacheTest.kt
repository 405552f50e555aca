/*
 * Checks that the ad SDK fetches its config from TestAdServer once and reuses it until it is two
 * hours old. loadFails loads an interstitial and pumps the main looper until the load fails,
 * within 10 seconds. The server's request paths accumulate over the test, so each check lists
 * every request so far.
 */
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.interstitial.InterstitialAd
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.adserver.TestAdServer

@RunWith(RobolectricTestRunner::class)
class ConfigCacheTest {

    @Test
    fun configComesFromTheServerAndIsKeptForTwoHours() {
        // The server is shared by the run; fresh() drops requests made by earlier tests.
        val server = TestAdServer.fresh()
        // The asset key must be one the server's data lists.
        AdSettings.setAssetKey(TestAdServer.ASSET_KEY)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun loadFails(): AdError {
            var failure: AdError? = null
            InterstitialAd(activity, "unit-1").apply {
                setListener(object : InterstitialAd.Listener {
                    override fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) { failure = error }
                })
                loadAd()
            }
            // Idles the main looper every 5 ms until the listener reports a failure or 10 s pass;
            // failure!! throws if none came.
            val end = System.currentTimeMillis() + 10_000
            while (failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            return failure!!
        }
        fun paths() = server.requests.map { it.path }

        assertEquals(AdError.NO_FILL, loadFails().code)
        // The first load asks for the config and then for an ad.
        assertEquals(listOf("/config", "/ad"), paths())
        assertEquals(TestAdServer.ASSET_KEY, server.requests[0].body["assetKey"].asString)
        assertEquals("unit-1", server.requests[1].body["adUnitId"].asString)
        // The cached config holds the server's one network name, and consent comes from the
        // server's consent block.
        assertEquals(listOf("adapters.Missing"), ConfigCache(activity).getConfig(false)?.networks?.map { it.name })
        assertEquals(true, ConsentManager.get(activity)?.consent)

        loadFails()
        // The second load reuses the cached config and only asks for an ad.
        assertEquals(listOf("/config", "/ad", "/ad"), paths())

        // Two hours after it was saved, the config is asked for again.
        val preferences = activity.getSharedPreferences("com.zenvovel.ads", Context.MODE_PRIVATE)
        // Backdating configTime by two hours makes the next load fetch the config again before the
        // ad.
        preferences.edit().putLong("configTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)).commit()
        loadFails()
        assertEquals(listOf("/config", "/ad", "/ad", "/config", "/ad"), paths())
    }
}

/*
 * Drives UnityAdsManager through its load and show listeners with the controllable UnityAds stub.
 * It checks that a load fails until the unit is available and that a show is counted and clears
 * the loaded mark. It also shows how isAdCapped answers: true while the unit may still be shown,
 * false once the cap or a -1 limit blocks it.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.ads.FavoriteRegistry
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCapsTest {

    @Test
    fun aShownAdIsCountedTheCapBlocksTheNextAndMinusOneBlocksTheUnit() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = activity.getSharedPreferences("magma", Context.MODE_PRIVATE)
        // The limit of one is stored before FavoriteRegistry.init.
        preferences.edit().putInt("ad_default_limit", 1).commit()
        FavoriteRegistry.init(activity)
        val manager = UnityAdsManager(activity)
        val unit = "Interstitial_Cast"

        var loaded: Boolean? = null
        UnityAds.load(unit, UnityAdsLoadListener({ loaded = it }, manager))
        // The unit has not been made available yet, so the listener reports false.
        assertEquals(false, loaded)

        UnityAds.setAvailable(unit, true)
        // Nothing has been shown yet, so the unit may still show.
        assertTrue(manager.isAdCapped(unit))
        UnityAds.load(unit, UnityAdsLoadListener({ loaded = it }, manager))
        assertEquals(true, loaded)
        var shown: Boolean? = null
        UnityAds.show(activity, unit, UnityAdsShowOptions(), UnityAdsShowListener({ shown = it }, manager))
        assertEquals(true, shown)
        assertFalse(unit in manager.loadedAds)
        // The count lives under ad_<unit>_count in the same preferences.
        assertEquals(1, preferences.getInt("ad_${unit}_count", 0))
        // One show has reached the limit of one, so the unit is now blocked.
        assertFalse(manager.isAdCapped(unit))

        // Once the interval has passed the unit may show again; a limit of -1 blocks it all the same.
        preferences.edit().putInt("ad_${unit}_last", (System.currentTimeMillis() / 1000 - 31 * 60).toInt()).commit()
        assertTrue(manager.isAdCapped(unit))
        FavoriteRegistry.defaultLimit = -1
        assertFalse(manager.isAdCapped(unit))
        // Restores the default limit and availability, because both are shared with the other
        // tests.
        FavoriteRegistry.defaultLimit = 3
        UnityAds.setAvailable(unit, false)
    }
}

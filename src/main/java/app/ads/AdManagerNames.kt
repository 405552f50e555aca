// The names AdManager uses for the ad managers of app/ads2 (its imports of app.ads.sdk.* point at
// those classes): `ads` is a manager's map of loaded ads and `shouldLoad` is PlayerBase's cap
// check, isAdCapped.
package app.ads

import app.ads2.UnityAdsManager
import app.ads2.ZenvovelAdsManager
import app.compose.PlayerBase
import com.zenvovel.ads.interstitial.InterstitialAd

val UnityAdsManager.ads: MutableMap<String, String>
    get() = loadedAds

/** Zenvovel's map holds interstitials. */
@Suppress("UNCHECKED_CAST")
val ZenvovelAdsManager.ads: MutableMap<String, InterstitialAd>
    get() = loadedAds as MutableMap<String, InterstitialAd>

fun PlayerBase.shouldLoad(adUnit: String): Boolean = isAdCapped(adUnit)

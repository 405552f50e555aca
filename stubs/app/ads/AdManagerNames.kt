// The names AdManager uses for the ad managers of app/ads2 (its imports of app.ads.sdk.* point at
// those classes): `ads` is a manager's map of loaded ads and `shouldLoad` is PlayerBase's cap
// check, isAdCapped. Zenvovel's map holds interstitials; its `ads` is added here when
// app/ads2/ZenvovelAdsManager.kt leaves the pending list (it waits for
// app/ui/screens/ContextActionLambda.kt):
//     @Suppress("UNCHECKED_CAST")
//     val app.ads2.ZenvovelAdsManager.ads: MutableMap<String, InterstitialAd>
//         get() = loadedAds as MutableMap<String, InterstitialAd>
package app.ads

import app.ads2.UnityAdsManager
import app.compose.PlayerBase

val UnityAdsManager.ads: MutableMap<String, String>
    get() = loadedAds

fun PlayerBase.shouldLoad(adUnit: String): Boolean = isAdCapped(adUnit)

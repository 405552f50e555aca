/*
 * Receives the Unity Ads initialization result and ignores both success and failure, so neither
 * outcome triggers any action.
 */
package app.ads2

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
    }

    override fun onInitializationFailed(
        unityAdsInitializationError: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
    }
}

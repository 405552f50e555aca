/*
 * Reports a Unity Ads load result through a Boolean callback, recording each successfully loaded
 * placement in the manager's map before signalling true.
 */
package app.ads2

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class UnityAdsLoadListener(
    private val callback: (Boolean) -> Unit,
    private val manager: UnityAdsManager
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String) {
        // The placement ID is stored as both key and value, and a failed load does not touch the
        // map.
        manager.loadedAds[placementId] = placementId
        callback(true)
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String,
        error: UnityAds.UnityAdsLoadError,
        message: String
    ) {
        callback(false)
    }
}

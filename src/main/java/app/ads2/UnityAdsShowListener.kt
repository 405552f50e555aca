/*
 * Reports a Unity Ads show result through a Boolean callback. On completion it drops the placement
 * from the manager's loaded map and records an impression before signalling true. A failure only
 * signals false, and start and click events are ignored.
 */
package app.ads2

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsShowListener(
    private val callback: (Boolean) -> Unit,
    private val manager: UnityAdsManager
) : IUnityAdsShowListener {

    override fun onUnityAdsShowStart(placementId: String) {
    }

    override fun onUnityAdsShowClick(placementId: String) {
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        state: UnityAds.UnityAdsShowCompletionState
    ) {
        // Runs for every completion state, whether the ad was skipped or watched to the end.
        manager.loadedAds.remove(placementId)
        manager.recordAdImpression(placementId)
        callback(true)
    }

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        callback(false)
    }
}

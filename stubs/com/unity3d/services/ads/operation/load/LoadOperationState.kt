// Stand-in for Unity Ads' load operation (com.unity3d.services.ads.operation.load), which cannot be
// had: a placement with the caller's load listener; [b] reports a failed load to it.
package com.unity3d.services.ads.operation.load

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class LoadOperationState(@JvmField val placementId: String, @JvmField val listener: IUnityAdsLoadListener?) {
    companion object {
        @JvmStatic
        fun b(state: LoadOperationState, error: UnityAds.UnityAdsLoadError, message: String) {
            state.listener?.onUnityAdsFailedToLoad(state.placementId, error, message)
        }
    }
}

// Stand-in for Unity Ads' show operation (com.unity3d.services.ads.operation.show), which cannot be
// had: a placement with the caller's show listener; [b] reports that the show of a placement
// started, [d] that it completed.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class ShowOperationState(@JvmField val placementId: String, @JvmField val listener: IUnityAdsShowListener?) {
    companion object {
        @JvmStatic
        fun b(state: ShowOperationState, placementId: String) {
            state.listener?.onUnityAdsShowStart(placementId)
        }

        @JvmStatic
        fun d(state: ShowOperationState, completionState: UnityAds.UnityAdsShowCompletionState) {
            state.listener?.onUnityAdsShowComplete(state.placementId, completionState)
        }
    }
}

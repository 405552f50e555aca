// Stand-in for Unity Ads' SDK properties (com.unity3d.services.core.properties), which cannot be
// had: [a] reports a failed initialisation to the caller's listener.
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

object SdkProperties {
    @JvmStatic
    fun a(listener: IUnityAdsInitializationListener, error: UnityAds.UnityAdsInitializationError, message: String) {
        listener.onInitializationFailed(error, message)
    }
}

// Stand-in for Google Mobile Ads' app-open ad (com.google.android.gms.ads.appopen), which cannot
// be had. A load answers "no fill" through the caller's callback unless a test's own call of
// [AppOpenAd.setAvailable] has made an ad of that unit available; such an ad, when shown, calls
// its full-screen callback's shown, impression and dismissed in that order, and shows only once.
// Callbacks are called at once, on the caller's thread.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(
                AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdError.ERROR_DOMAIN)
            )
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        callback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        private const val ERROR_CODE_AD_REUSED = 1
        private val available = mutableSetOf<String>()

        /** Makes an ad of [adUnitId] available to the following loads, or no longer available. */
        @JvmStatic
        @Synchronized
        fun setAvailable(adUnitId: String, isAvailable: Boolean) {
            if (isAvailable) available.add(adUnitId) else available.remove(adUnitId)
        }

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: AppOpenAdLoadCallback) {
            val filled = synchronized(this) { adUnitId in available }
            if (filled) callback.onAdLoaded(AppOpenAd(adUnitId)) else callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}

/*
 * Loads an Ad Manager banner as a suspending call: load attaches a fresh listener bound to the
 * waiting coroutine, configures the view's unit id and size, and starts the request. The listener
 * resumes the coroutine with a Failed or Loaded result. The view is created lazily once and then
 * shared across loads.
 */
package com.zenvovel.ads

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AdManagerBannerAd(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest,
    private val adSize: AdSize
) : AdLoader<AdManagerAdView>(context, "banner", adUnitId, adRequest) {

    // region Properties

    private val adView by lazy { AdManagerAdView(context) }

    // endregion

    override suspend fun load(): AdLoader.LoadResult<AdManagerAdView> = suspendCancellableCoroutine { continuation ->
        adView.adListener = AdViewListener(continuation)
        adView.adUnitId = adUnitId
        adView.setAdSize(adSize)
        adView
        adView.loadAd(adRequest)
    }

    // region Listener

    inner class AdViewListener(
        private val continuation: Continuation<AdLoader.LoadResult<AdManagerAdView>>
    ) : AdListener() {
        /**
         * Resumes the waiting load with Failed, carrying the SDK's LoadAdError.
         */
        override fun onAdFailedToLoad(error: LoadAdError) =
            continuation.resume(AdLoader.LoadResult.Failed(error))

        /**
         * Hands back the shared lazily created view, so every successful load returns the same
         * instance.
         */
        override fun onAdLoaded() =
            continuation.resume(AdLoader.LoadResult.Loaded(adView))
    }

    // endregion


}

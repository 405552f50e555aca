/*
 * Turns the callback-based AppOpenAd.load into a suspend call that returns a Result. loadAd
 * suspends and starts the load with an AdLoadCallback that holds the coroutine's continuation.
 * That callback then resumes it with Success carrying the ad, or with Failure carrying the load
 * error.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AppOpenAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdLoader<AppOpenAd>(context, "app-open", adUnitId, adRequest) {

    override suspend fun loadAd(): Result<AppOpenAd> = suspendCancellableCoroutine { continuation ->
        // The request parameters are read and the load request is issued with a callback
        context
        adUnitId
        adRequest
        AppOpenAd.load(context, adUnitId, adRequest, AdLoadCallback(continuation))
    }

    /**
     * Resumes the continuation from whichever outcome the SDK reports. Resuming the same
     * continuation twice would throw IllegalStateException, so one callback instance serves one
     * load.
     */
    class AdLoadCallback(
        private val continuation: Continuation<Result<AppOpenAd>>
    ) : AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(ad: AppOpenAd) {
            continuation.resume(Result.Success(ad))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            continuation.resume(Result.Failure(error))
        }

    }

}

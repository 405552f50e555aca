// The bundled ad SDK's fullscreen ad (missing from the first commit, written from
// FullscreenAdRegistry and the app's use of interstitial.InterstitialAd): an ad of one ad unit that
// is requested from the SDK's server, then shown by a renderer activity, whose events come back as
// local broadcasts for this ad's identifier. Subclasses hand the outcomes to their listener.
package com.zenvovel.ads.fullscreen

import android.content.Context
import android.os.Bundle
import android.content.IntentFilter
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdEvents
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdType
import com.zenvovel.ads.ApiClient
import com.zenvovel.ads.FullscreenAdRegistry
import com.zenvovel.ads.InterstitialAdActivity
import com.zenvovel.ads.LocalBroadcastReceiver
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.createIntent
import com.zenvovel.ads.getAllAsync
import com.zenvovel.ads.launch
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

abstract class FullscreenAd<L : Any> internal constructor(
    context: Context,
    val adUnitId: String,
    private val type: AdType
) {
    protected val context: Context = context
    protected var listener: L? = null
    private var response: AdResponse? = null
    private var loading = false
    private val identifier = nextIdentifier.incrementAndGet()

    var isShowing: Boolean = false
        private set

    /** Whether an ad was loaded and not shown yet. */
    val isAvailable: Boolean get() = response != null && !isShowing

    fun loadAd() {
        if (loading) return
        loading = true
        ZenvovelSdk.scope.launch {
            val outcome = ZenvovelSdk.requestAd(context, adUnitId, type)
            loading = false
            outcome.fold(
                onSuccess = { response = it; onLoaded() },
                onFailure = { onFailedToLoad(ZenvovelSdk.errorOf(it)) }
            )
        }
    }

    fun show() {
        val ad = response
        if (ad == null || isShowing) {
            onFailedToShow(AdError(AdError.NOT_READY, "The ad is not ready to show"))
            return
        }
        response = null
        isShowing = true
        impressionUrls = ad.impressionUrls.orEmpty()
        clickUrls = ad.clickUrls.orEmpty()
        FullscreenAdRegistry.register(this)
        receiver.register(context)
        if (!InterstitialAdActivity::class.createIntent(context, ad, identifier, null).launch(context)) {
            finish()
            onFailedToShow(AdError(AdError.INTERNAL_ERROR, "The renderer could not be started"))
        }
    }

    private var impressionUrls = emptyList<String>()
    private var clickUrls = emptyList<String>()

    private fun finish() {
        isShowing = false
        receiver.unregister(context)
        FullscreenAdRegistry.unregister(this)
    }

    private val receiver = object : LocalBroadcastReceiver(identifier) {
        override fun createFilter() = IntentFilter().apply { AdEvents.all.forEach { addAction(it) } }

        override fun onLocalEvent(context: Context, action: String, extras: Bundle?) {
            when (action) {
                AdEvents.SHOWN -> onShown()
                AdEvents.IMPRESSION -> {
                    track(impressionUrls)
                    onImpression()
                }
                AdEvents.CLICKED -> {
                    track(clickUrls)
                    onClicked()
                }
                AdEvents.DISMISSED -> {
                    finish()
                    onDismissed()
                }
                AdEvents.FAILED -> {
                    finish()
                    onFailedToShow(AdError(AdError.INTERNAL_ERROR, "The ad could not be rendered"))
                }
            }
        }
    }

    private fun track(urls: List<String>) {
        if (urls.isNotEmpty()) ZenvovelSdk.scope.launch { runCatching { ApiClient.getAllAsync(urls) } }
    }

    protected abstract fun onLoaded()

    protected abstract fun onFailedToLoad(error: AdError)

    protected abstract fun onShown()

    protected abstract fun onImpression()

    protected abstract fun onClicked()

    protected abstract fun onFailedToShow(error: AdError)

    protected abstract fun onDismissed()

    private companion object {
        val nextIdentifier = AtomicLong(0)
    }
}

// The bundled ad SDK's app-open modules (missing from the first commit, written from
// AppOpenModuleFactory): ways to show an app-open ad from the server's answer. The preferred
// module shows a Google app-open ad when the answer names a Google ad unit; the alternate one
// renders the answer's HTML, the fallback one its page, both with the SDK's renderer. Whether a
// module fits an answer, and making one, are asked of its class (AppOpenModules.kt of
// com.zenvovel.ads, beside its caller).
package com.zenvovel.ads.appopen.modules

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError as GoogleAdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenvovel.ads.AdManagerRequestFactory
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AppOpenAdLoader
import com.zenvovel.ads.InterstitialAdActivity
import com.zenvovel.ads.Result
import com.zenvovel.ads.createIntent
import com.zenvovel.ads.launch
import java.util.concurrent.atomic.AtomicLong

abstract class BaseAppOpenModule internal constructor(
    protected val context: Context,
    protected val response: AdResponse,
    protected val listener: Listener
) {
    interface Listener {
        fun onLoaded(module: BaseAppOpenModule)

        fun onFailed(module: BaseAppOpenModule, message: String)

        fun onShown(module: BaseAppOpenModule)

        fun onDismissed(module: BaseAppOpenModule)
    }

    abstract suspend fun load()

    abstract fun show(activity: Activity)
}

class PreferredAppOpenModule internal constructor(context: Context, response: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, response, listener) {
    private var ad: AppOpenAd? = null

    override suspend fun load() {
        val adUnitId = response.google?.adUnitId ?: return listener.onFailed(this, "No Google ad unit")
        val request = AdManagerRequestFactory.buildRequest(context, response.google)
        when (val result = AppOpenAdLoader(context, adUnitId, request).loadAd()) {
            is Result.Success -> {
                ad = result.value
                listener.onLoaded(this)
            }
            is Result.Failure -> listener.onFailed(this, result.error.message)
        }
    }

    override fun show(activity: Activity) {
        val loaded = ad ?: return listener.onFailed(this, "Not loaded")
        ad = null
        val module = this
        loaded.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onShown(module)

            override fun onAdDismissedFullScreenContent() = listener.onDismissed(module)

            override fun onAdFailedToShowFullScreenContent(error: GoogleAdError) = listener.onFailed(module, error.message)
        }
        loaded.show(activity)
    }
}

open class AlternateAppOpenModule internal constructor(context: Context, response: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, response, listener) {
    override suspend fun load() = listener.onLoaded(this)

    override fun show(activity: Activity) {
        val intent = InterstitialAdActivity::class.createIntent(activity, response, identifiers.incrementAndGet(), null)
        if (intent.launch(activity)) listener.onShown(this) else listener.onFailed(this, "The renderer could not be started")
    }

    private companion object {
        val identifiers = AtomicLong(Long.MAX_VALUE / 2)
    }
}

class FallbackAppOpenModule internal constructor(context: Context, response: AdResponse, listener: Listener) :
    AlternateAppOpenModule(context, response, listener)

// The bundled ad SDK's interstitial (missing from the first commit, written from app/ads and
// app/ads2): made for an activity and an ad unit; loadAd asks the SDK's server, show starts the
// renderer; the listener hears each outcome on the main thread.
package com.zenvovel.ads.interstitial

import android.app.Activity
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdType
import com.zenvovel.ads.fullscreen.FullscreenAd

class InterstitialAd(activity: Activity, adUnitId: String) :
    FullscreenAd<InterstitialAd.Listener>(activity, adUnitId, AdType.INTERSTITIAL) {

    interface Listener {
        fun onInterstitialLoaded(ad: InterstitialAd) {}

        fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) {}

        fun onInterstitialShown(ad: InterstitialAd) {}

        fun onInterstitialImpression(ad: InterstitialAd) {}

        fun onInterstitialClicked(ad: InterstitialAd) {}

        fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError) {}

        fun onInterstitialDismissed(ad: InterstitialAd) {}
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onLoaded() {
        listener?.onInterstitialLoaded(this)
    }

    override fun onFailedToLoad(error: AdError) {
        listener?.onInterstitialFailedToLoad(this, error)
    }

    override fun onShown() {
        listener?.onInterstitialShown(this)
    }

    override fun onImpression() {
        listener?.onInterstitialImpression(this)
    }

    override fun onClicked() {
        listener?.onInterstitialClicked(this)
    }

    override fun onFailedToShow(error: AdError) {
        listener?.onInterstitialFailedToShow(this, error)
    }

    override fun onDismissed() {
        listener?.onInterstitialDismissed(this)
    }
}

// Stand-in for Google Mobile Ads' Ad Manager request and banner view
// (com.google.android.gms.ads.admanager), which cannot be had: a banner view's load always
// answers "no fill" through its listener.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

/** A request for an ad; it carries no targeting. */
class AdManagerAdRequest private constructor() {
    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}

/** A banner view of an ad unit. */
class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    var adUnitId: String? = null
    var adSize: AdSize? = null
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    /** Banners are never filled. */
    fun loadAd(request: AdManagerAdRequest) {
        adListener?.onAdFailedToLoad(LoadAdError.noFill())
    }
}

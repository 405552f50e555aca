// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which cannot be had: no ad service
// is reached. Errors, banner sizes, listeners and request configuration; banner views and app-open
// ads are in admanager and appopen.
package com.google.android.gms.ads

/** An error of a load or a show: its code, message and the domain that gave it. */
open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain)"

    companion object {
        const val ERROR_DOMAIN = "com.google.android.gms.ads"
    }
}

/** The error of a failed load. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** The request succeeded but no ad was returned. */
        const val ERROR_CODE_NO_FILL = 3

        /** The "no fill" answer that every load of this stand-in gets. */
        @JvmStatic
        fun noFill(): LoadAdError = LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN)
    }
}

/** A banner's size in dp. */
class AdSize(val width: Int, val height: Int)

/** Listener of a banner view's ad events. */
abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

/** Callbacks of a full-screen ad while it is shown, in the order they are called. */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdImpression() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** Settings applied to every request: child-directed tag and maximum content rating. */
class RequestConfiguration private constructor(
    val tagForChildDirectedTreatment: Int,
    val maxAdContentRating: String
) {
    class Builder {
        private var tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        private var maxAdContentRating = MAX_AD_CONTENT_RATING_UNSPECIFIED

        fun setTagForChildDirectedTreatment(tag: Int): Builder = apply { tagForChildDirectedTreatment = tag }

        fun setMaxAdContentRating(rating: String?): Builder =
            apply { maxAdContentRating = rating ?: MAX_AD_CONTENT_RATING_UNSPECIFIED }

        fun build(): RequestConfiguration = RequestConfiguration(tagForChildDirectedTreatment, maxAdContentRating)
    }

    companion object {
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1
        const val MAX_AD_CONTENT_RATING_UNSPECIFIED = ""
        const val MAX_AD_CONTENT_RATING_G = "G"
        const val MAX_AD_CONTENT_RATING_PG = "PG"
        const val MAX_AD_CONTENT_RATING_T = "T"
        const val MAX_AD_CONTENT_RATING_MA = "MA"
    }
}

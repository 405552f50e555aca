/*
 * Turns app settings into a Google Mobile Ads RequestConfiguration, covering child-directed
 * tagging and a maximum content rating mapped from the app's rating enum.
 */
package com.zenvovel.ads

import android.content.Context

import com.google.android.gms.ads.RequestConfiguration

internal object RequestConfigFactory {

    /**
     * G, MA, PG and T map to the matching SDK constants; the else branch yields an empty string.
     */
    private fun mapMaxContentRating(context: Context): String {
        return when (AdSettings.getMaxAdContentRating(context)) {
            AdContentRating.G -> RequestConfiguration.MAX_AD_CONTENT_RATING_G
            AdContentRating.MA -> RequestConfiguration.MAX_AD_CONTENT_RATING_MA
            AdContentRating.PG -> RequestConfiguration.MAX_AD_CONTENT_RATING_PG
            AdContentRating.T -> RequestConfiguration.MAX_AD_CONTENT_RATING_T
            else -> ""
        }
    }

    fun buildRequestConfiguration(context: Context): RequestConfiguration {
        return RequestConfiguration.Builder().apply {
            // When not child-directed, the tag is never set, so the builder keeps its default
            // rather than an explicit false.
            if (AdSettings.isChildDirected(context))
                setTagForChildDirectedTreatment(
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                )

            // The rating is set on every call, even when the mapping returned an empty string.
            setMaxAdContentRating(mapMaxContentRating(context))
        }.build()
    }
}

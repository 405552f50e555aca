/*
 * Assembles an AdRequest for one ad unit from stored ad settings, the user agent and bid tokens
 * from the registered mediation adapters, then hands the finished request to AdRequestDispatcher
 * before returning it.
 */
package com.zenvovel.ads

import android.content.Context

internal object AdRequestFactory {

    suspend fun create(
        context: Context,
        adUnitId: String,
        placementId: String,
        type: AdType,
    ) = AdRequest(
        adUnitId = adUnitId,
        bidTokens = getBidTokens(context),
        childDirected = AdSettings.isChildDirected(context),
        maxContentRating = AdSettings.getMaxAdContentRating(context),
        agent = AdvertisingIdProvider.getUserAgent(context),
        test = AdSettings.isTestEnabled(),
        type = type,
    ).also { AdRequestDispatcher.dispatch(it, context) }

    /**
     * An adapter whose token call throws or returns null is dropped, so an empty registry gives an
     * empty map and a repeated adapter id keeps its last token.
     */
    private suspend fun getBidTokens(context: Context) =
        MediationAdapterRegistry.getAdapters.values.mapNotNull { adapter ->
            runCatching { adapter.id to requireNotNull(adapter.getBidToken(context)) }.getOrNull()
        }.toMap()

}

/*
 * Builds a consent request from the asset key and consent data, adding values read from the
 * context.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.IdentifierManager
import utils.Package

internal object ConsentRequestFactory {

    /**
     * Suspends while the identifier is fetched; udid is null when the fetch returns null.
     */
    suspend fun create(
        context: Context,
        assetKey: String,
        consentData: ConsentData
    ) = ConsentRequest(
        assetKey = assetKey,
        auid = Package.version(context),
        consent = consentData,
        udid = IdentifierManager.fetch(context)?.id
    )

}

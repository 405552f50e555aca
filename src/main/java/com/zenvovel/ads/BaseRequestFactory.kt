/*
 * Builds a BaseRequest and fills it with the asset key, package name and advertising identifier,
 * suspending while the identifier is fetched.
 */
package com.zenvovel.ads

import android.content.Context

import com.zenvovel.ads.identifier.IdentifierManager
import app.AppInfo

internal object BaseRequestFactory {

    /**
     * Pairs a fresh request with initialize.
     */
    suspend fun create(context: Context): BaseRequest {
        val request = BaseRequest()
        initialize(request, context)
        return request
    }

    /**
     * Can also refill an existing request. The identifier is fetched before any field is written;
     * if it is null, both advertising fields become null while the others are still set.
     */
    suspend fun initialize(request: BaseRequest, context: Context) {
        val identifier = IdentifierManager.fetch(context)

        request.assetKey = AdSettings.requireAssetKey(context)
        request.packageName = AppInfo.getPackageName(context)
        request.advertisingId = identifier?.id
        request.advertisingIdType = identifier?.type
    }
}

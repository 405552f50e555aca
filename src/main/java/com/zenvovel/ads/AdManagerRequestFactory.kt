/*
 * Supplies Ad Manager ad requests, each built from a fresh AdManagerAdRequest builder with no
 * options set.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.zenvovel.ads.google.models.GoogleParams

internal object AdManagerRequestFactory {

    fun buildRequest(context: Context, params: GoogleParams? = null) =
        AdManagerAdRequest
            .Builder()
            .build()

}

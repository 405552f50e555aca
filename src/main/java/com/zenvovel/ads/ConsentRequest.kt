/*
 * Data class holding an asset key, auid, consent data and a udid that may be null.
 */
package com.zenvovel.ads

import com.zenvovel.ads.consent.models.ConsentData
import u7.b_2

data class ConsentRequest(
    @b_2("assetKey")
    val assetKey: String,

    @b_2("auid")
    val auid: String,

    @b_2("consent")
    val consent: ConsentData,

    @b_2("udid")
    val udid: String?,
)

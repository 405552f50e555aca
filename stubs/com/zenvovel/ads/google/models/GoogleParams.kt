// Google ad parameters an ad response may carry (missing from the first commit, written from
// AdManagerRequestFactory): the ad unit and the custom targeting.
package com.zenvovel.ads.google.models

import u7.b_2

data class GoogleParams(
    @b_2("adUnitId") val adUnitId: String? = null,
    @b_2("targeting") val targeting: Map<String, String>? = null
) : java.io.Serializable

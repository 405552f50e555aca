// The bundled ad SDK's consent record (missing from the first commit, written from AdConfig,
// ConsentRequest and ConsentDataMapper): whether the user consented, the consent string as given,
// what was read from it, and where it came from.
package com.zenvovel.ads.consent.models

import u7.b_2

data class ConsentData(
    @b_2("consent") val consent: Boolean? = null,
    @b_2("consentValue") val consentValue: String? = null,
    @b_2("metadata") val metadata: Map<String, Any?>? = null,
    @b_2("source") val source: ConsentSource? = null
)

enum class ConsentSource { IAB, SERVER, PUBLISHER }

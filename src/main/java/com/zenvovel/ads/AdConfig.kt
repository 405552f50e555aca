/*
 * Holds a parsed configuration with optional consent data, a list of network configs and a
 * consent-required flag, each null when missing from the input.
 */
package com.zenvovel.ads

import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.mediation.models.NetworkConfig
import json.SerializedName

internal data class AdConfig(
    @SerializedName("consent")
    val consent: ConsentData? = null,

    @SerializedName("networks")
    val networks: List<NetworkConfig>? = null,

    @SerializedName("requiresConsent")
    val requiresConsent: Boolean? = null
) {
    /**
     * Labels the output "Config" and prints all three fields, nulls included.
     */
    override fun toString(): String =
        "Config(consent=$consent, networks=$networks, requiresConsent=$requiresConsent)"
}

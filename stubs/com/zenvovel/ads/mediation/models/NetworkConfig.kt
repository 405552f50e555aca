// A mediation network as the bundled ad SDK's server lists it in the config (missing from the first
// commit, written from MediationAdapterRegistry): the adapter's class name and its settings.
package com.zenvovel.ads.mediation.models

import com.zenvovel.ads.models.Extras
import u7.b_2

data class NetworkConfig(
    @b_2("name") val name: String,
    @b_2("extras") val extras: Extras? = null
)

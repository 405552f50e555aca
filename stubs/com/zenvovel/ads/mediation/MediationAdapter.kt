// The bundled ad SDK's mediation adapter contract and the server's network entry (missing from the
// first commit, written from MediationAdapterRegistry and AdRequestFactory). An adapter is a Kotlin
// object named by its class; the registry loads it by that name.
package com.zenvovel.ads.mediation

import android.content.Context
import com.zenvovel.ads.models.Extras

interface MediationAdapter {
    /** The network's id, as bid tokens are keyed. */
    val id: String

    val version: String

    val networkVersion: String

    suspend fun initialize(context: Context, extras: Extras)

    /** A bid token for ad requests, or null when the network has none. */
    suspend fun getBidToken(context: Context): String?
}

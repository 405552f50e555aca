/*
 * Initializes every configured mediation network and suspends until their jobs complete.
 */
package com.zenvovel.ads

import android.content.Context
import kotlinx.coroutines.joinAll

internal object MediationTask {

    // Public API
    suspend fun start(context: Context, config: AdConfig) {
        val networks = config.networks ?: return
        // When initializeAll returns null, nothing is joined and start returns at once.
        MediationManager.initializeAll(context, networks)?.joinAll()
    }

}

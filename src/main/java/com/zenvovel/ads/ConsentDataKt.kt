/*
 * Returns the stored consent data for the context, and requireNotNull throws
 * IllegalArgumentException when none exists.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.consent.models.ConsentData

internal fun ConsentManager.requireConsentData(context: Context): ConsentData =
    requireNotNull(ConsentManager.get(context))

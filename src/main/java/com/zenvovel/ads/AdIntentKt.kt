/*
 * Builds an Intent that targets this class, carrying the caller's optional extras plus the ad
 * response and identifier.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

internal fun KClass<*>.createIntent(
    context: Context,
    adResponse: AdResponse,
    identifier: Long,
    extras: Bundle?
) = Intent(context, java).apply {
    // Extras are copied first, so any "adResponse" or "identifier" keys in them are overwritten by
    // the two puts below.
    extras?.let { putExtras(extras) }
    putExtra("adResponse", adResponse)
    putExtra("identifier", identifier)
}

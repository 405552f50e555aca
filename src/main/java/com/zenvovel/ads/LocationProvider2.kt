/*
 * Returns the latest location from the first available source, caching each fresh fix and falling
 * back to the cache when none is obtained.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

internal object LocationProvider2 {

    /**
     * List order sets priority: LocationProvider is checked before LocationProvider3; null when
     * neither is available.
     */
    fun findAvailableProvider(context: Context) : LocationSource? {
        val sources = listOf(
            LocationProvider(context),
            LocationProvider3(context)
        )

        return sources.firstOrNull { it.isAvailable() }
    }

    suspend fun getLatest(context: Context) : Location? {
        return safeGetLatest(context) ?: LocationCache.get(context)
    }

    /**
     * Any exception or missing provider becomes null, so getLatest falls back to LocationCache;
     * only non-null fixes are cached.
     */
    private suspend fun safeGetLatest(context: Context) : Location? = runCatching {
        val provider = findAvailableProvider(context) ?: return@runCatching null
        val location = provider.getLatestLocation()

        location?.also {
            LocationCache.put(context, it)
        }
    }.getOrNull()
}

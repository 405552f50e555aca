/*
 * Reads the last known location from whichever enabled provider the system ranks best for medium
 * power use.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager

class LocationProvider3(
    context: Context
) : BaseLocationProvider(context) {

    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * Re-queried on every read, so it follows providers being enabled or disabled; null if there
     * is no LocationManager or no enabled provider matches.
     */
    private val bestProvider get() = locationManager
        ?.getBestProvider(buildCriteria(), true)

    override suspend fun getLastLocation(): Location? = bestProvider
        ?.let { locationManager?.getLastKnownLocation(it) }

    private fun buildCriteria() = Criteria().apply {
        powerRequirement = Criteria.POWER_MEDIUM
    }

}

// The bundled ad SDK's location readers (missing from the first commit, written from
// LocationProvider, LocationProvider2 and LocationProvider3). The first commit's readers answer
// under two names, getLocation (fused client) and getLastLocation (LocationManager); a source's
// latest location is the first of the two that answers. Location is only read with consent and the
// location permission; the last one found is kept in the SDK's preferences.
package com.zenvovel.ads

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.zenvovel.ads.consent.ConsentManager

internal interface LocationSource {
    fun isAvailable(): Boolean

    suspend fun getLatestLocation(): Location?
}

abstract class BaseLocationProvider(val context: Context) : LocationSource {
    open suspend fun getLocation(): Location? = null

    open suspend fun getLastLocation(): Location? = null

    override suspend fun getLatestLocation(): Location? = getLocation() ?: getLastLocation()

    override fun isAvailable(): Boolean = ConsentManager.canCollectData(context) && LocationPermissions.isGranted(this)
}

internal object LocationPermissions {
    fun isGranted(provider: BaseLocationProvider): Boolean = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).any { provider.context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}

internal object LocationCache {
    fun get(context: Context): Location? {
        val preferences = PreferencesHelper.getPreferences(context)
        if (!preferences.contains("locationTime")) return null
        return Location(preferences.getString("locationProvider", null)).apply {
            latitude = preferences.getFloat("locationLatitude", 0f).toDouble()
            longitude = preferences.getFloat("locationLongitude", 0f).toDouble()
            time = preferences.getLong("locationTime", 0L)
        }
    }

    fun put(context: Context, location: Location) = PreferencesHelper.edit2(context) {
        it.putString("locationProvider", location.provider)
        it.putFloat("locationLatitude", location.latitude.toFloat())
        it.putFloat("locationLongitude", location.longitude.toFloat())
        it.putLong("locationTime", location.time)
    }
}

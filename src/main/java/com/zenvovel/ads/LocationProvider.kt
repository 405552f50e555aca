/*
 * Supplies the last known location once both base availability and location permission hold.
 * getLastLocation is called by reflection on a lazily created fused client, so a missing or
 * failing method gives null.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

internal class LocationProvider(context: Context) : BaseLocationProvider(context) {

    private val locationClient: Any by lazy { LocationServices.getFusedLocationProviderClient(context) }

    @Suppress("MissingPermission")
    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): Location? = requestLastLocation()?.await()

    private fun locationClientClass() = FusedLocationProviderClient::class.java

    private fun requestLastLocation() = runCatching {
        @Suppress("UNCHECKED_CAST")
        locationClientClass()
            .getMethod("getLastLocation")
            .invoke(locationClient) as Task<Location>
    }.getOrNull()

    @SuppressLint("MissingPermission")
    override fun isAvailable(): Boolean {
        return super.isAvailable() && LocationPermissions.isGranted(this)
    }

    companion object

}

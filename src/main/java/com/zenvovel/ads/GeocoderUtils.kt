/*
 * Wraps reverse geocoding as a suspend function, choosing the blocking API before Android 13 and
 * the listener API from 13 on.
 */
package com.zenvovel.ads

import android.location.Address
import android.location.Geocoder
import android.os.Build

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Geocoder.getFromLocationSuspend(
    latitude: Double,
    longitude: Double,
    maxResults: Int
): List<Address>? = suspendCoroutine { cont ->
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // The older call returns synchronously and blocks the calling thread; an IOException it
        // throws reaches the caller.
        @Suppress("Deprecation")
        cont.resume(
            getFromLocation(latitude, longitude, maxResults)
        )
    } else getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) {
            cont.resume(addresses)
        }

        // A geocoding error resumes with a null list instead of an exception.
        override fun onError(errorMessage: String?) {
            cont.resume(null)
        }
    })
}

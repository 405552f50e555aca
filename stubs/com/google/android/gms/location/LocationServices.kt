// Stand-in for Play services' fused location (com.google.android.gms.location): this machine has
// no location, so the last known location is none.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(private val context: Context) {
    /** A task that completes with no location (null), as when the device has none yet. */
    fun getLastLocation(): Task<Location?> = Tasks.forResult(null)
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}

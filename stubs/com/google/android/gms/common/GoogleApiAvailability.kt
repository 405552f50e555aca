// Stand-in for Play services' availability check (com.google.android.gms.common). The Play
// services that the app reaches are the stand-ins of this tree, and they are always present.
package com.google.android.gms.common

import android.content.Context

object ConnectionResult {
    const val SUCCESS = 0
}

class GoogleApiAvailability private constructor() {
    /** The stand-in services are part of the program, so they are available. */
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}

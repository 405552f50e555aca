// Stand-in for IronSource's utilities (com.ironsource.mediationsdk.utils), which cannot be had.
package com.ironsource.mediationsdk.utils

object IronSourceUtils {
    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun getTimestamp(): Long = System.currentTimeMillis()
}

package com.zenvovel.ads

import android.os.Build

/**
 * Devices at or below API 22 get code 1 and all later ones get 2; returns the receiver for
 * chaining.
 */
internal fun androidx.work.c_2.withNetworkType(): androidx.work.c_2 {
    // Required network type code, chosen by API level
    a = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) 1 else 2
    return this
}

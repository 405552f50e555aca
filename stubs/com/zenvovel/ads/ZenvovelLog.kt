// The bundled ad SDK's logging (missing from the first commit): the SDK's log under one tag, and
// a logger per mediation adapter (logging.Logger) under the adapter's own tag.
package com.zenvovel.ads

import android.util.Log

object ZenvovelLog {
    private const val TAG = "Zenvovel"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, error: Throwable? = null) {
        Log.e(TAG, message, error)
    }
}

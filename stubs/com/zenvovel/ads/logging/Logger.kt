// The bundled ad SDK's logger for one part of it (missing from the first commit): messages go to
// the log under "Zenvovel/<name>".
package com.zenvovel.ads.logging

import android.util.Log

class Logger(name: String) {
    private val tag = "Zenvovel/$name"

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun e(message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}

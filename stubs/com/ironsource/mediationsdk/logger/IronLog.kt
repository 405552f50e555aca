// Stand-in for IronSource's mediation logger (com.ironsource.mediationsdk.logger), which cannot be
// had: each log kind writes to the Android log under its own tag.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    INTERNAL,
    CALLBACK;

    private val tag: String get() = "IronSource.$name"

    fun verbose(message: String) {
        Log.v(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }
}

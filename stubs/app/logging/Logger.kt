// Stand-in for Play Core's logger under the renamed "app.logging.Logger": a tag, and messages
// formatted with String.format written to the Android log.
package app.logging

import android.util.Log

class Logger(@JvmField val tag: String) {
    fun info(format: String, args: Array<Any?>) {
        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, String.format(format, *args))
    }

    companion object {
        @JvmStatic
        fun log(tag: String, format: String, args: Array<Any?>) {
            Log.e(tag, String.format(format, *args))
        }
    }
}

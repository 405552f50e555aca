// Stand-ins for AndroidX core's font request pieces under the renamed "compat" names: a typeface
// request's result (0 with the typeface, else the failure reason) and the runnables that tell the
// request's callback (kind 0) of a retrieved typeface or a failure; and okhttp's frame logger
// direction names (FrameLogging: gRPC's OkHttp transport).
package compat

import android.graphics.Typeface
import fonts.FontRequestCallback

class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val result: Int)

class TypefaceRetrievedRunnable(@JvmField val kind: Int, @JvmField val callback: FontRequestCallback, @JvmField val typeface: Typeface?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> callback.onTypefaceRetrieved(typeface!!)
            else -> throw IllegalArgumentException("runnable kind $kind")
        }
    }
}

class TypefaceFailedRunnable(@JvmField val reason: Int, @JvmField val kind: Int, @JvmField val callback: FontRequestCallback) : Runnable {
    override fun run() {
        when (kind) {
            0 -> callback.onTypefaceRequestFailed(reason)
            else -> throw IllegalArgumentException("runnable kind $kind")
        }
    }
}

object FrameLogging {
    @JvmStatic
    fun directionName(direction: Int): String = if (direction == 1) "INBOUND" else "OUTBOUND"
}

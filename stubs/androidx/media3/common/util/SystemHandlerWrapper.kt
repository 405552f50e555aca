// Stand-in for media3's SystemHandlerWrapper (the app's o2.s_2, renamed util.SystemHandlerWrapper):
// an android Handler (a) that the player posts its work to, and the reusable message holder that
// b() hands out (its Message a, sent by b()).
package androidx.media3.common.util

import android.os.Handler
import android.os.Message

class SystemHandlerWrapper(@JvmField val a: Handler) {

    fun post(runnable: Runnable): Boolean = a.post(runnable)

    fun postDelayed(runnable: Runnable, delayMs: Long): Boolean = a.postDelayed(runnable, delayMs)

    fun removeCallbacks(runnable: Runnable) = a.removeCallbacks(runnable)

    fun obtainMessage(what: Int, arg1: Int, arg2: Int, obj: Any?): Message = a.obtainMessage(what, arg1, arg2, obj)

    class SystemMessage {
        @JvmField var a: Message? = null

        /** Sends the message to its handler and lets the holder go. */
        fun b() {
            checkNotNull(a).sendToTarget()
            a = null
        }
    }

    companion object {
        /** A holder for one message. */
        @JvmStatic
        fun b(): SystemMessage = SystemMessage()
    }
}

// Holder for Firebase Database's Android event target under the short name "d4.c_2", as
// PlayerController's merged database-config code makes it (d4.c_2(1)): it runs events on the main
// thread.
package d4

import android.os.Handler
import android.os.Looper

class c_2(@JvmField val kind: Int) {
    private val handler = Handler(Looper.getMainLooper())

    fun postEvent(event: Runnable) {
        handler.post(event)
    }
}

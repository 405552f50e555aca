// Holders for AndroidX LocalBroadcastManager under the short name "h2" (used by the bundled ad
// SDK's LocalBroadcastReceiver, which fills the tables itself): [b_2] the manager of one process
// with its receivers ([b]: receiver -> records) and actions ([c]: action -> records); [a_2] a
// receiver with its filter. [b_2.b] sends an intent to the matching receivers on the main thread;
// [b_2.c] removes a receiver.
package h2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

class a_2(@JvmField val filter: IntentFilter, @JvmField val receiver: BroadcastReceiver)

class b_2 private constructor(private val context: Context) {
    @JvmField val b = HashMap<BroadcastReceiver, ArrayList<a_2>>()
    @JvmField val c = HashMap<String, ArrayList<a_2>>()
    private val handler = Handler(Looper.getMainLooper())

    /** Sends [intent] to every receiver whose filter matches it; answers whether one did. */
    fun b(intent: Intent): Boolean {
        val action = intent.action ?: return false
        val targets = synchronized(b) {
            c[action].orEmpty().filter {
                it.filter.match(intent.action, intent.resolveTypeIfNeeded(context.contentResolver), intent.scheme,
                    intent.data, intent.categories, "LocalBroadcast") >= 0
            }
        }
        if (targets.isEmpty()) return false
        handler.post { targets.forEach { it.receiver.onReceive(context, intent) } }
        return true
    }

    /** Removes [receiver] and its records. */
    fun c(receiver: BroadcastReceiver) {
        synchronized(b) {
            val records = b.remove(receiver) ?: return
            for (record in records) {
                for (i in 0 until record.filter.countActions()) {
                    val action = record.filter.getAction(i)
                    c[action]?.let { list ->
                        list.removeAll { it.receiver === receiver }
                        if (list.isEmpty()) c.remove(action)
                    }
                }
            }
        }
    }

    companion object {
        private var instance: b_2? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context): b_2 = instance ?: b_2(context.applicationContext).also { instance = it }
    }
}

/*
 * Delivers in-app events only to receivers whose numeric identifier matches the one the sender put
 * into the intent. sendEvent copies the extras and adds that identifier. onReceive drops any
 * intent that has another identifier or no action before calling onLocalEvent.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import java.util.ArrayList

abstract class LocalBroadcastReceiver(private val identifier: Long) : BroadcastReceiver() {

    abstract fun createFilter(): IntentFilter

    abstract fun onLocalEvent(context: Context, action: String, extras: Bundle?)

    fun register(context: Context) {
        val manager = getManager(context)
        val filter = createFilter()
        synchronized(manager.b) {
            // Under the lock on manager.b, one entry pairing the filter and this receiver goes
            // into the receiver's list and into the list for each action in the filter.
            // Registering twice adds a second entry rather than replacing the first.
            val next = h2.a_2(filter, this)
            manager.b[this]?.add(next) ?: run {
                ArrayList<h2.a_2>(1).apply {
                    add(next)
                    manager.b[this@LocalBroadcastReceiver] = this
                }
            }
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                manager.c[action]?.add(next) ?: run {
                    ArrayList<h2.a_2>(1).apply {
                        add(next)
                        manager.c[action] = this
                    }
                }
            }
        }
    }

    /**
     * Reports a failed removal as false instead of throwing.
     */
    fun unregister(context: Context) =
        runCatching { getManager(context).c(this) }.isSuccess

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val extras = intent.extras
        // A missing extra reads as -1, so such an intent reaches only a receiver built with -1.
        val id = intent.getLongExtra("identifier", -1)
        if (action != null && id == identifier) onLocalEvent(context, action, extras)
    }

    companion object {

        private fun getManager(context: Context): h2.b_2 = h2.b_2.a(context.applicationContext)

        fun sendEvent(context: Context, identifier: Long, action: String, extras: Bundle?) {
            getManager(context).b(Intent(action).apply {
                extras?.let { putExtras(it) }
                putExtra("identifier", identifier)
            })
        }

    }

}

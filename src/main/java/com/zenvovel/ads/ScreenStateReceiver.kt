/*
 * Turns screen broadcasts into callbacks on a ScreenStateListener. An owner calls register to
 * start receiving ACTION_SCREEN_OFF and ACTION_USER_PRESENT, and unregister to stop. Each action
 * is mapped to a handler that logs it and forwards it to the listener. The same receiver and
 * filter instances are kept for the whole lifetime of the object.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class ScreenStateReceiver(
    private val context: Context,
    private val listener: ScreenStateListener
) {

    // Initialization
    private val intentFilter = IntentFilter().also {
        it.addAction(Intent.ACTION_SCREEN_OFF)
        // The screen counts as "on" only once the user unlocks, not when the display lights up.
        it.addAction(Intent.ACTION_USER_PRESENT)
    }

    // Properties
    private val receiver = ReceiverFactory.createReceiver { _, intent ->
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> handleScreenOff()
            Intent.ACTION_USER_PRESENT -> handleScreenOn()
        }
    }

    // Public API
    fun register() = runCatching {
        // Any exception from registering is caught, and the caller gets false.
        context.registerReceiver(receiver, intentFilter)
    }.isSuccess

    /**
     * Returns false instead of throwing, for example when the receiver was never registered.
     */
    fun unregister() = runCatching { context.unregisterReceiver(receiver) }.isSuccess


    // Private API
    private fun handleScreenOff() {
        ZenvovelLog.v("Screen went off")
        listener.onScreenOff()
    }

    private fun handleScreenOn() {
        ZenvovelLog.v("Screen went on")
        listener.onScreenOn()
    }

    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
    }

}

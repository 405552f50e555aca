/*
 * Wraps a lambda as a BroadcastReceiver, forwarding each received context and intent to it.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

fun createReceiver(block: (Context, Intent) -> Unit) = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = block(context, intent)
}

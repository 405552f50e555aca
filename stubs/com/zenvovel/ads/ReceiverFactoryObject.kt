// The bundled ad SDK's receiver factory under the name ScreenStateReceiver calls
// (ReceiverFactory.createReceiver); it hands on to the top-level createReceiver of ReceiverFactory.kt.
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal object ReceiverFactory {
    fun createReceiver(block: (Context, Intent) -> Unit): BroadcastReceiver = com.zenvovel.ads.createReceiver(block)
}

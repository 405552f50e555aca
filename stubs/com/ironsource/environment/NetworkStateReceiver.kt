// Stand-in for IronSource's network state receiver (com.ironsource.environment), which cannot be
// had: on each connectivity broadcast it reads whether the device is connected ([c]) and tells its
// listener ([b]).
package com.ironsource.environment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.ironsource.s9_2

class NetworkStateReceiver(@JvmField var b: s9_2?) : BroadcastReceiver() {
    @JvmField var c: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        c = manager?.activeNetworkInfo?.isConnected == true
        b?.a(c)
    }
}

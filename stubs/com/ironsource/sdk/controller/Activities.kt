// Stand-ins for IronSource's full-screen activities (com.ironsource.sdk.controller), which cannot
// be had: the controller's activity and the activity that opens a URL. Each keeps whether it is
// immersive, a main-thread handler and the task that puts its immersive flags back.
package com.ironsource.sdk.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper

open class ControllerActivity : Activity() {
    @JvmField var f: Boolean = false
    @JvmField val h: Handler = Handler(Looper.getMainLooper())
    @JvmField var i: Runnable? = null
}

open class OpenUrlActivity : Activity() {
    @JvmField val g: Handler = Handler(Looper.getMainLooper())
    @JvmField var h: Boolean = false
    @JvmField var i: Runnable? = null
}

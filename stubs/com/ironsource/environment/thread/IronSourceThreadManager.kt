// Stand-in for IronSource's thread manager (com.ironsource.environment.thread), which cannot be
// had: one background thread for mediation tasks and the main thread for UI tasks.
package com.ironsource.environment.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object IronSourceThreadManager {
    private val mediationHandler: Handler by lazy {
        val thread = HandlerThread("IronSourceMediation")
        thread.start()
        Handler(thread.looper)
    }
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun postMediationBackgroundTask(task: Runnable) {
        mediationHandler.post(task)
    }

    fun removeUiThreadTask(task: Runnable?) {
        if (task != null) uiHandler.removeCallbacks(task)
    }
}

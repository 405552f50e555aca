// Stand-in for IronSource's app lifecycle tracker (com.ironsource.lifecycle), which cannot be had:
// counters of started ([a]) and resumed ([b]) activities, whether the app is paused ([c]) or
// stopped ([d]), its state ([e]), the listeners to tell ([f]) and the pending pause check ([g]).
// [f] (the method) runs after a pause check: with no started activity left, a paused app becomes
// stopped and its listeners hear it.
package com.ironsource.lifecycle

import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.l8_2
import com.ironsource.m8_2
import java.util.concurrent.CopyOnWriteArrayList

class b_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = true
    @JvmField var d: Boolean = true
    @JvmField var e: m8_2 = m8_2.NONE
    @JvmField val f: CopyOnWriteArrayList<l8_2> = CopyOnWriteArrayList()
    @JvmField var g: Runnable? = null

    fun f() {
        if (a == 0 && c) {
            IronSourceThreadManager.postMediationBackgroundTask {
                for (listener in f) listener.b()
            }
            d = true
            e = m8_2.STOPPED
        }
    }
}

// Stand-ins for IronSource's web view holders under obfuscated names (package com.ironsource),
// which cannot be had: a web view that runs scripts ([d6_2], [kc]), a banner layout presenting one
// ([a6_2]), a presenter with its container ([xb]) and the runner of audio focus tasks ([q5_2]).
package com.ironsource

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/** A web view ([c]); [a] calls one of its page's functions with a text argument. */
class d6_2(@JvmField val c: WebView) {
    fun getPresentingView(): View = c

    fun a(functionName: String, data: String?) {
        c.evaluateJavascript("$functionName(${JSONObject.quote(data ?: "")})", null)
    }
}

/** A banner layout presenting a web view holder ([a]). */
class a6_2(context: Context) : FrameLayout(context) {
    @JvmField var a: d6_2? = null
}

/** A controller's web view ([c]); [a] runs a script in it. */
class kc(@JvmField val c: WebView) {
    fun a(script: String) {
        c.loadUrl("javascript:$script")
    }
}

/** A presenter: its container ([c]) and its content view ([d]). */
class xb(@JvmField var c: ViewGroup?, @JvmField val d: View)

/** Runs tasks one after another off the main thread; [a] (the field) is the shared runner. */
class q5_2 private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "IronSourceAudio").apply { isDaemon = true }
    }

    fun a(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField val a = q5_2()
    }
}

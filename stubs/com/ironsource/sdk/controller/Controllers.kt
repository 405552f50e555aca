// Stand-ins for IronSource's controllers under obfuscated names (com.ironsource.sdk.controller),
// which cannot be had: the native controller ([m_2]) whose description ([m_2.b]) its failure
// answers carry; the web controller ([t]) with its description, offerwall listener, renderers by
// product, state and the web view it answers in, and the page's file commands (run by the first
// commit's FileCommandHandler on the controller's folder, "controller" in the cache folder, each
// answer sent back to the page's callback function); the message builder of that web view ([l_2]);
// the controller's view ([h_2]) with the container it goes in.
package com.ironsource.sdk.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.ironsource.da_2
import com.ironsource.h6_2
import com.ironsource.kc
import com.ironsource.p4_2
import com.ironsource.w2_2
import app.controller.async.FileCommandHandler
import java.io.File
import org.json.JSONObject

class m_2(@JvmField var b: String?)

class t(
    @JvmField var b: String?,
    @JvmField var y: da_2?,
    @JvmField val V: kc,
    private val callbackName: String,
    private val renderers: Map<h6_2.e_2, w2_2>
) {
    @JvmField var state: Int = 0

    /** The renderer of a product, if any. */
    fun a(type: h6_2.e_2): w2_2? = renderers[type]

    /** Sets the controller's state. */
    fun a(state: Int) {
        this.state = state
    }

    /** The name of the page function that receives the controller's messages. */
    fun k(): String = callbackName

    /** The file commands of the page, on the controller's folder. */
    val fileCommands: FileCommandHandler by lazy {
        FileCommandHandler(File(V.c.context.cacheDir, "controller").path, p4_2())
    }

    /** Runs a file command the page sends (JSON); its answer goes to the page's callback function. */
    @JavascriptInterface
    fun fileCommand(command: String) {
        fileCommands.processCommand(JSONObject(command), object : u_2.e0_2 {
            override fun a(payload: JSONObject) = answer(payload)

            override fun b(payload: JSONObject) = answer(payload)
        })
    }

    private fun answer(payload: JSONObject) {
        val script = l_2.b_2(payload.toString(), k()).a()
        Handler(Looper.getMainLooper()).post { V.a(script) }
    }

    /** Listener of the controller's command answers: [a] a failure, [b] a success. */
    class u_2 private constructor() {
        interface e0_2 {
            fun a(payload: JSONObject)

            fun b(payload: JSONObject)
        }
    }
}

class l_2 private constructor() {
    /** A message for a page function; [a] is the script that calls the function with it. */
    class b_2(private val message: String, private val functionName: String) {
        fun a(): String = "$functionName(${JSONObject.quote(message)})"
    }
}

class h_2(context: Context) : FrameLayout(context) {
    @JvmField var container: ViewGroup? = null

    companion object {
        /** The container the view goes in. */
        @JvmStatic
        fun a(view: h_2): ViewGroup? = view.container
    }
}

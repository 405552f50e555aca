// The bundled ad SDK's web ad view and its events (missing from the first commit, written from
// ViewFactory, WebAdBridge and DeepLinkHandler): a WebView showing the ad's page, whose scripts call
// the bridge (close, open a URL, show the close button); the view hands those on to its listener
// as events. A URL the ad opens goes to the system in a new task.
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

internal enum class AdEvent { CLOSE, SHOW_CLOSE, CLICK }

internal interface UriHandler {
    fun handleUri(context: Context, uri: Uri): Boolean
}

/** Starts this intent from [context] in a new task; answers whether it started. */
internal fun Intent.launch(context: Context): Boolean = runCatching {
    context.startActivity(addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    true
}.getOrDefault(false)

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class AdView(context: Context) : WebView(context) {
    fun interface Listener {
        fun onAdEvent(event: AdEvent)
    }

    private var listener: Listener? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(WebAdBridge(this), "zenvovel")
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun emitEvent(event: AdEvent) {
        post { listener?.onAdEvent(event) }
    }

    /** Opens [uri] outside the ad, as a click. */
    fun handleUrl(uri: Uri) {
        emitEvent(AdEvent.CLICK)
        Intent(Intent.ACTION_VIEW, uri).launch(context)
    }
}

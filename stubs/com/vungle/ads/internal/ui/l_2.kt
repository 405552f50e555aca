// Stand-in for the Vungle SDK's ad web client under an obfuscated name: b is told that its web
// view's renderer stopped responding and drops the view.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class l_2 {
    @JvmField
    var webView: WebView? = null

    @JvmField
    var unresponsive: Boolean = false

    companion object {
        @JvmStatic
        fun b(client: l_2, webView: WebView) {
            client.unresponsive = true
            if (client.webView === webView) client.webView = null
        }
    }
}

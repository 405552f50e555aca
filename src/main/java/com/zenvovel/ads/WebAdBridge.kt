/*
 * Exposes methods to the ad page's JavaScript that forward to the owning AdView as events or URL
 * handling.
 */
package com.zenvovel.ads

import android.net.Uri
import android.webkit.JavascriptInterface
import com.zenvovel.ads.extensions.toUri

internal class WebAdBridge(private val webView: AdView) {

    // JS scripts

    @JavascriptInterface
    fun close() {
        webView.emitEvent(AdEvent.CLOSE)
    }

    @JavascriptInterface
    fun open(url: String) {
        // A string that toUri cannot turn into a Uri is ignored.
        url.toUri()?.let { webView.handleUrl(it) }
    }

    @JavascriptInterface
    fun showClose() {
        webView.emitEvent(AdEvent.SHOW_CLOSE)
    }

}

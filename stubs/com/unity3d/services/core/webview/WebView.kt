// Stand-in for Unity Ads' web view (com.unity3d.services.core.webview), which cannot be had: a
// plain Android WebView; [a] evaluates a script in it.
package com.unity3d.services.core.webview

import android.content.Context
import android.webkit.ValueCallback

open class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        @JvmStatic
        fun a(webView: WebView, script: String, callback: ValueCallback<String>?) {
            webView.evaluateJavascript(script, callback)
        }
    }
}

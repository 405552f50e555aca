// The bundled ad SDK's view of one ad (missing from the first commit, written from
// FullscreenAdRenderer): it holds the web ad view and loads the ad's HTML or page into it.
package com.zenvovel.ads.renderers

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdView
import com.zenvovel.ads.ViewFactory

@SuppressLint("ViewConstructor")
internal class AdRendererView(context: Context, response: AdResponse, listener: AdView.Listener) : FrameLayout(context) {
    val adView: AdView = ViewFactory.create(context, listener)

    init {
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        when {
            response.html != null -> adView.loadDataWithBaseURL(response.url, response.html, "text/html", "utf-8", null)
            response.url != null -> adView.loadUrl(response.url)
        }
    }
}

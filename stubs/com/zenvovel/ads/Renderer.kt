// The bundled ad SDK's fullscreen renderer bridge (missing from the first commit, written from
// FullscreenAdRenderer, FullscreenAdRegistry, AdIntentKt and LocalBroadcastReceiver):
// - BaseAdRenderer is the activity that shows one ad: it reads the ad from its intent, lays out the
//   renderer's views, and tells the ad that started it what happens (shown, impression, click,
//   dismissed, failed) through local broadcasts carrying the ad's identifier.
// - FullscreenBinding builds the renderer's layout in code: a container for the ad and a close
//   button at the top end, hidden until the renderer shows it.
// - InterstitialAdActivity is the renderer of interstitials.
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.zenvovel.ads.renderers.AdRendererView

internal object AdEvents {
    const val SHOWN = "com.zenvovel.ads.action.SHOWN"
    const val IMPRESSION = "com.zenvovel.ads.action.IMPRESSION"
    const val CLICKED = "com.zenvovel.ads.action.CLICKED"
    const val DISMISSED = "com.zenvovel.ads.action.DISMISSED"
    const val FAILED = "com.zenvovel.ads.action.FAILED"

    val all = listOf(SHOWN, IMPRESSION, CLICKED, DISMISSED, FAILED)
}

internal abstract class BaseAdRenderer : Activity() {
    lateinit var adResponse: AdResponse
        private set
    private var identifier = -1L

    abstract fun attach(view: AdRendererView)

    abstract fun createRootView(): View

    abstract fun show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        identifier = intent.getLongExtra("identifier", -1L)
        @Suppress("DEPRECATION")
        val response = intent.getSerializableExtra("adResponse") as? AdResponse
        if (response == null) {
            send(AdEvents.FAILED)
            finish()
            return
        }
        adResponse = response
        SystemBarsHider.hideWindow(window)
        setContentView(createRootView())
        attach(AdRendererView(this, response) { event ->
            when (event) {
                AdEvent.CLOSE -> close()
                AdEvent.SHOW_CLOSE -> show()
                AdEvent.CLICK -> send(AdEvents.CLICKED)
            }
        })
        send(AdEvents.SHOWN)
        send(AdEvents.IMPRESSION)
    }

    fun bindCloseButton(button: View) {
        button.setOnClickListener { close() }
    }

    private fun close() {
        if (isFinishing) return
        send(AdEvents.DISMISSED)
        finish()
    }

    private fun send(action: String) = LocalBroadcastReceiver.sendEvent(this, identifier, action, null)
}

internal class FullscreenBinding(val root: RelativeLayout, val container: FrameLayout, val closeButton: ImageButton) {
    companion object {
        fun inflate(inflater: LayoutInflater): FullscreenBinding {
            val context: Context = inflater.context
            val root = RelativeLayout(context)
            val container = FrameLayout(context)
            root.addView(container, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            val closeButton = ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = "Close"
                visibility = View.GONE
            }
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            root.addView(closeButton, params)
            return FullscreenBinding(root, container, closeButton)
        }
    }
}

internal class InterstitialAdActivity : FullscreenAdRenderer()

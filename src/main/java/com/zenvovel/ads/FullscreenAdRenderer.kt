/*
 * Renders a fullscreen ad by adding the ad view to fill a container inside an inflated layout.
 * show() then places, binds and reveals the close button, whose position comes from the ad
 * response's dp offset measured against a fixed padding.
 */
package com.zenvovel.ads

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.updateMarginsRelative
import com.zenvovel.ads.core.R
import com.zenvovel.ads.renderers.AdRendererView

internal abstract class FullscreenAdRenderer : BaseAdRenderer() {

    /**
     * Inflated once on first use, so attach, createRootView and show all work on the same views.
     */
    private val binding by lazy { FullscreenBinding.inflate(layoutInflater) }

    private val closeOffset
        get() = adResponse.closeButtonOffset

    private val closePadding by lazy {
        resources.getDimensionPixelSize(R.dimen.zenvovel_fullscreen_close_button_padding)
    }

    private fun layoutCloseButton(button: View) {
        // A missing or negative offset leaves the button's layout exactly as inflated.
        val offset = closeOffset?.takeIf { it >= 0 } ?: return

        val offsetPx = DpConverter.toPx(this, offset)
        val layoutParams = button.layoutParams as RelativeLayout.LayoutParams
        // With 16 px of padding and a 10 px offset, the top and end margins become 6 px and the
        // padding 10 px; an offset above the padding leaves the margins unchanged.
        val margin = closePadding - offsetPx

        if (margin >= 0) {
            layoutParams.updateMarginsRelative(top = margin, end = margin)
        }

        button.setPadding(offsetPx, offsetPx, offsetPx, offsetPx)
    }

    override fun attach(view: AdRendererView) {
        binding.container.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    override fun createRootView(): View = binding.root

    override fun show() {
        binding.closeButton.apply {
            layoutCloseButton(this)
            bindCloseButton(this)
            visibility = View.VISIBLE
        }
    }

}

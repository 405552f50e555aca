// The bundled ad SDK's ad as its server answers it (missing from the first commit, written from
// AdIntentKt, FullscreenAdRenderer and AppOpenModuleFactory): the content to render (HTML or a
// page), the close button's offset, Google parameters for ads served through Google, and the
// tracking URLs called on impression and click. It travels to the renderer in an intent.
package com.zenvovel.ads

import com.zenvovel.ads.google.models.GoogleParams
import java.io.Serializable
import u7.b_2

data class AdResponse(
    @b_2("id") val id: String? = null,
    @b_2("adUnitId") val adUnitId: String? = null,
    @b_2("html") val html: String? = null,
    @b_2("url") val url: String? = null,
    @b_2("closeButtonOffset") val closeButtonOffset: Int? = null,
    @b_2("google") val google: GoogleParams? = null,
    @b_2("impressionUrls") val impressionUrls: List<String>? = null,
    @b_2("clickUrls") val clickUrls: List<String>? = null
) : Serializable

/** A banner's size in dp; [MATCH_VIEW] takes the size of the view it is in. */
data class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val MATCH_VIEW = AdSize(-1, -1)

        private val named = mapOf(
            "banner" to BANNER, "large_banner" to LARGE_BANNER, "medium_rectangle" to MEDIUM_RECTANGLE,
            "leaderboard" to LEADERBOARD, "match_view" to MATCH_VIEW
        )

        /** A size by name ("banner", ...) or as "WIDTHxHEIGHT"; null when it is neither. */
        fun from(value: String?): AdSize? {
            val text = value?.trim()?.lowercase() ?: return null
            named[text]?.let { return it }
            val parts = text.split('x')
            if (parts.size != 2) return null
            val width = parts[0].toIntOrNull() ?: return null
            val height = parts[1].toIntOrNull() ?: return null
            return AdSize(width, height)
        }
    }
}

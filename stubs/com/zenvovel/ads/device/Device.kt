// The bundled ad SDK's device models (missing from the first commit, written from AdRequest,
// DeviceInfo, DeviceInfoCollector and ScreenInfoProvider): a size in pixels with its density, the
// kind of device and the screen's orientation, read from the context's configuration.
package com.zenvovel.ads.device

import android.content.Context
import android.content.res.Configuration
import kotlin.math.roundToInt

data class Dimensions(val height: Int, val width: Int, val density: Float = 1f) {
    val dpi: Int get() = (density * 160).roundToInt()

    fun heightDp(context: Context): Int = (height / context.resources.displayMetrics.density).roundToInt()

    fun widthDp(context: Context): Int = (width / context.resources.displayMetrics.density).roundToInt()
}

enum class DeviceType {
    PHONE, TABLET, TV;

    companion object {
        fun from(context: Context): DeviceType {
            val configuration = context.resources.configuration
            return when {
                configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION -> TV
                configuration.smallestScreenWidthDp >= 600 -> TABLET
                else -> PHONE
            }
        }
    }
}

enum class ScreenOrientation {
    PORTRAIT, LANDSCAPE;

    companion object {
        fun from(context: Context): ScreenOrientation? = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE
            else -> null
        }
    }
}

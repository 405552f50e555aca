// The bundled ad SDK's screen readings (missing from the first commit, written from
// ScreenInfoProvider, FullscreenAdRenderer and DeviceInfoCollector): the screen's size in pixels and
// dp from the display metrics, dp to pixel conversion, and whether this is an emulator.
package com.zenvovel.ads

import android.content.Context
import android.os.Build
import com.zenvovel.ads.device.Dimensions
import kotlin.math.roundToInt

internal object DimensionsProvider {
    fun getDimensions(context: Context): Dimensions? = runCatching {
        val metrics = context.resources.displayMetrics
        Dimensions(metrics.heightPixels, metrics.widthPixels, metrics.density).takeIf { it.height > 0 && it.width > 0 }
    }.getOrNull()
}

internal object DpConverter {
    fun toPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** The screen's height in dp. */
    fun getHeight(context: Context): Int = context.resources.configuration.screenHeightDp

    /** The screen's width in dp. */
    fun getWidth(context: Context): Int = context.resources.configuration.screenWidthDp
}

internal object PlatformCheck {
    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
        Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE == "goldfish" ||
        Build.HARDWARE == "ranchu" || Build.FINGERPRINT.contains("robolectric")
}

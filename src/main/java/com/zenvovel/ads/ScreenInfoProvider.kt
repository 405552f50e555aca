/*
 * Builds a ScreenInfo with height and width from DpConverter and density and dpi from
 * DimensionsProvider, returning null when DimensionsProvider yields no dimensions.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.device.Dimensions

internal object ScreenInfoProvider {

    fun getScreenInfo(context: Context): ScreenInfo? {
        val dimensions = DimensionsProvider.getDimensions(context)
        return dimensions?.let {
            ScreenInfo(
                height = DpConverter.getHeight(context),
                width = DpConverter.getWidth(context),
                density = dimensions.density,
                dpi = dimensions.dpi
            )
        }
    }
}

/*
 * Gathers the device, locale, screen and timezone details into one DeviceInfo, read fresh on every
 * call. The arguments are positional, so their order must match DeviceInfo's constructor.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Build
import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.ScreenOrientation
import java.util.Locale
import java.util.TimeZone

internal object DeviceInfoCollector {

    /**
     * The country, language and language tag all come from the default locale at the time of the
     * call, for example the tag en-US.
     */
    fun collect(context: Context) = DeviceInfo(
        Build.MANUFACTURER,
        Locale.getDefault().country,
        Build.DEVICE,
        PlatformCheck.isEmulator(),
        Locale.getDefault().language,
        Locale.getDefault().toLanguageTag(),
        Build.MODEL,
        ScreenOrientation.from(context),
        "android",
        Build.VERSION.RELEASE,
        Build.VERSION.SDK_INT,
        ScreenInfoProvider.getScreenInfo(context),
        TimeZone.getDefault().id,
        DeviceType.from(context),
        AdvertisingIdProvider.getUserAgent(context)
    )

}

/*
 * Classifies the device as TV or phone from its UI mode and system features, and keeps a nullable,
 * settable DeviceProvider.
 */
package app.device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

object DeviceTypes {

    @JvmStatic
    fun detectDeviceType(context: Context): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // TV UI mode wins; leanback or live TV means TV, touchscreen or telephony means phone, and
        // none of these falls back to TV.
        return if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            DeviceType.TV
        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_TV) ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            DeviceType.TV
        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            DeviceType.PHONE
        } else {
            DeviceType.TV
        }
    }

    /**
     * Starts null; exposed to Java as a static field.
     */
    @JvmField
    var provider: DeviceProvider? = null
}

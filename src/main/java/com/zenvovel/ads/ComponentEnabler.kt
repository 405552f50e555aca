/*
 * Turns one of this app's components on or off by class name, returning true on success and false
 * when any step throws.
 */
package com.zenvovel.ads

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object ComponentEnabler {

    fun setComponentEnabled(context: Context, className: String, enabled: Boolean) = runCatching {
        val component = ComponentName(context, className)
        val state = if (enabled)
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED

        // DONT_KILL_APP keeps the app process running after the state change.
        context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)

        ZenvovelLog.d("Component $className enabled setting changed to $enabled")

        true
    }.getOrDefault(false)

}

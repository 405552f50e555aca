/*
 * Looks up WorkManager, turning failures into null, and reports a component-state call for
 * WorkManager's network-state proxy.
 */
package com.zenvovel.ads

import android.content.Context
import androidx.work.WorkManager

fun getWorkManagerOrNull(context: Context) = runCatching {
    WorkManager.getInstance(context)
}.getOrNull()

fun isNetworkStateProxyEnabled(context: Context): Boolean {
    return ComponentEnabler.setComponentEnabled(
        context,
        "androidx.work.impl.background.systemalarm.ConstraintProxy\$NetworkStateProxy",
        false
    )
}

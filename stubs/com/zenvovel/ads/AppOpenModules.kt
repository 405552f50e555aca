// Whether an app-open module fits an ad answer, and making one, asked of the module's class (for
// the bundled ad SDK's AppOpenModuleFactory; the modules are in appopen.modules).
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.AlternateAppOpenModule
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import com.zenvovel.ads.appopen.modules.FallbackAppOpenModule
import com.zenvovel.ads.appopen.modules.PreferredAppOpenModule
import kotlin.reflect.KClass

internal fun KClass<out BaseAppOpenModule>.isSupported(response: AdResponse): Boolean = when (this) {
    PreferredAppOpenModule::class -> response.google?.adUnitId != null
    AlternateAppOpenModule::class -> response.html != null
    FallbackAppOpenModule::class -> response.url != null
    else -> false
}

internal fun KClass<out BaseAppOpenModule>.createAppOpenModule(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule? = when (this) {
    PreferredAppOpenModule::class -> PreferredAppOpenModule(context, response, listener)
    AlternateAppOpenModule::class -> AlternateAppOpenModule(context, response, listener)
    FallbackAppOpenModule::class -> FallbackAppOpenModule(context, response, listener)
    else -> null
}

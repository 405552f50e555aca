/*
 * Picks one app-open module for an ad response by trying candidate classes in a fixed priority
 * order.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.AlternateAppOpenModule
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import com.zenvovel.ads.appopen.modules.FallbackAppOpenModule
import com.zenvovel.ads.appopen.modules.PreferredAppOpenModule

internal object AppOpenModuleFactory {

    /**
     * This is a lazy sequence, so a later class is tried only if every earlier one fails
     * isSupported or creates null. createModule returns null when all three do.
     */
    private val modules = sequenceOf(
        PreferredAppOpenModule::class,
        AlternateAppOpenModule::class,
        FallbackAppOpenModule::class
    )

    fun createModule(
        context: Context,
        response: AdResponse,
        listener: BaseAppOpenModule.Listener
    ): BaseAppOpenModule? = modules
        .filter { it.isSupported(response) }
        .mapNotNull { it.createAppOpenModule(context, response, listener) }
        .firstOrNull()

}

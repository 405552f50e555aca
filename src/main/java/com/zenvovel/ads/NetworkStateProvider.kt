/*
 * Assembles a NetworkState from the current network source and Wi-Fi data, returning null instead
 * of throwing if any step fails.
 */
package com.zenvovel.ads

import android.content.Context

internal object NetworkStateProvider {

    fun getNetworkState(context: Context): NetworkState? = runCatching {
        NetworkStateSourceFactory
            .create(context)
            .let { source ->
                NetworkState(
                    connectionType = source.type,
                    isRoaming = source.isRoaming,
                    wifi = WifiInfoProvider.getWifiData(context)
                )
            }
    }.getOrNull()

}

/*
 * Reports whether the device has an active network, its transport type and whether it runs over a
 * VPN, using ConnectivityManager. The manager, the active network and its capabilities are each
 * looked up lazily and then cached. Answers therefore reflect the state at first access for the
 * life of the instance. Lookup failures become null.
 */
package com.zenvovel.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.zenvovel.ads.network.models.NetworkType

internal class NetworkStateProvider2(context: Context) : NetworkCapabilitySource {

    // region Properties

    private val capabilities by lazy {
        runCatching {
            activeNetwork?.let { network ->
                connectivityManager?.getNetworkCapabilities(network)
            }
        }.getOrNull()
    }

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val activeNetwork by lazy<Network?> {
        runCatching {
            connectivityManager?.activeNetwork
        }.getOrNull()
    }

    // endregion

    // region Network

    override fun isConnected() = activeNetwork != null

    /**
     * Checks run in a fixed order, so a network reporting both Bluetooth and Wi-Fi counts as
     * BLUETOOTH; with no capabilities the result is null.
     */
    override fun getType() = capabilities?.let {
        when {
            it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            // Wi-Fi Aware is reported as plain WIFI.
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI
            else -> null
        }
    }

    /**
     * Null when capabilities could not be read, not false.
     */
    override fun isVpn() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    // endregion

}

/*
 * Reports connectivity, network type and a VPN flag from the active NetworkInfo. The info is
 * fetched once, on the first read of any property, and reused for the life of the instance, so
 * later network changes are not seen. If the manager or the info is unavailable, every property is
 * null.
 */
package com.zenvovel.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zenvovel.ads.network.models.NetworkType

internal class NetworkConnectionInfo(context: Context) : NetworkStateSource {

    private val connectivityManager = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val activeNetworkInfo = lazy {
        runCatching { connectivityManager.value?.activeNetworkInfo }.getOrNull()
    }

    override val isConnected: Boolean?
        get() = activeNetworkInfo.value?.isConnected

    @Suppress("DEPRECATION")
    override val type: NetworkType?
        get() = when (activeNetworkInfo.value?.type) {
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> NetworkType.CELLULAR
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            else -> null
        }

    // Reports whether the active network is a VPN
    override val isRoaming: Boolean?
        get() = activeNetworkInfo.value?.run {
            @Suppress("DEPRECATION")
            type == ConnectivityManager.TYPE_VPN
        }

}

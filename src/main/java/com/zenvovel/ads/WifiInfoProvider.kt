/*
 * Reads the current Wi-Fi connection details, but only when ConsentManager allows data collection.
 * Below Android 12 it asks WifiManager; from Android 12 on it takes the transport info of the
 * active network. Any failure returns null.
 */
package com.zenvovel.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.zenvovel.ads.consent.ConsentManager

internal object WifiInfoProvider {

    @Suppress("DEPRECATION", "NewApi")
    private fun getWifiInfo(context: Context): WifiInfo? = runCatching {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            wifiManager?.connectionInfo
        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return@runCatching null
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Throws when the active network is not Wi-Fi or has no capabilities, and runCatching
            // turns that into null.
            require(capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
            capabilities.transportInfo as? WifiInfo
        }
    }.getOrNull()

    fun getWifiData(context: Context): WifiData? {
        if (!ConsentManager.canCollectData(context)) {
            return null
        }
        // Drops the placeholder SSID that Android reports when the name cannot be read. A
        // frequency of 0 or below becomes null.
        return getWifiInfo(context)?.takeIf { it.ssid != "<unknown ssid>" }
            ?.let {
                WifiData(
                    bssid = it.bssid,
                    frequency = it.frequency.takeIf { it > 0 },
                    rssi = it.rssi,
                    ssid = it.ssid
                )
            }
    }

}

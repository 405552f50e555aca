// The bundled ad SDK's network state (missing from the first commit, written from
// NetworkStateProvider, NetworkStatusFactory, NetworkConnectionInfo, NetworkStateProvider2 and
// WifiInfoProvider). Two readers of the active network exist in the first commit with two shapes:
// NetworkConnectionInfo (properties, NetworkInfo of old systems) implements NetworkStateSource,
// NetworkStateProvider2 (functions, NetworkCapabilities of API 23 on) implements
// NetworkCapabilitySource; the factory hands out the capabilities reader where the system has it,
// seen through NetworkStateSource. Its "roaming" is whether the network is a VPN, as in both
// readers.
package com.zenvovel.ads

import android.content.Context
import android.os.Build
import com.zenvovel.ads.network.models.NetworkType
import u7.b_2

internal interface NetworkStateSource {
    val isConnected: Boolean?
    val type: NetworkType?
    val isRoaming: Boolean?
}

internal interface NetworkCapabilitySource {
    fun isConnected(): Boolean

    fun getType(): NetworkType?

    fun isVpn(): Boolean?
}

internal object NetworkStateSourceFactory {
    fun create(context: Context): NetworkStateSource =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val provider = NetworkStateProvider2(context)
            object : NetworkStateSource {
                override val isConnected: Boolean get() = provider.isConnected()
                override val type: NetworkType? get() = provider.getType()
                override val isRoaming: Boolean? get() = provider.isVpn()
            }
        } else {
            NetworkConnectionInfo(context)
        }
}

/** The state a request carries: transport, VPN and the Wi-Fi network's data. */
internal data class NetworkState(
    @b_2("connectionType") val connectionType: NetworkType?,
    @b_2("isRoaming") val isRoaming: Boolean?,
    @b_2("wifi") val wifi: WifiData?
)

/** Whether the device is connected, and how. */
internal data class NetworkStatus(
    @b_2("connected") val connected: Boolean?,
    @b_2("connectionType") val connectionType: NetworkType?,
    @b_2("isRoaming") val isRoaming: Boolean?
)

/** The active network as NetworkStatusFactory reads it. */
internal class NetworkStatusInfo(context: Context) {
    private val source = NetworkStateSourceFactory.create(context)

    val isConnected: Boolean? get() = source.isConnected
    val connectionType: NetworkType? get() = source.type
    val isRoaming: Boolean? get() = source.isRoaming
}

internal data class WifiData(
    @b_2("bssid") val bssid: String?,
    @b_2("frequency") val frequency: Int?,
    @b_2("rssi") val rssi: Int?,
    @b_2("ssid") val ssid: String?
)

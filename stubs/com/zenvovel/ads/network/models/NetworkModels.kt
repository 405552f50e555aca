// The bundled ad SDK's network kinds (missing from the first commit, written from
// NetworkConnectionInfo, NetworkStateProvider2, CellularInfo and CellInfoMapper): the transport of
// the active network and the radio technology of a cellular one.
package com.zenvovel.ads.network.models

import android.telephony.TelephonyManager

enum class NetworkType { BLUETOOTH, CELLULAR, ETHERNET, WIFI }

enum class CellNetworkType {
    GSM, GPRS, EDGE, UMTS, HSPA, CDMA, EVDO, LTE, NR, UNKNOWN;

    companion object {
        /** The technology of a TelephonyManager.NETWORK_TYPE_* value. */
        @Suppress("DEPRECATION")
        fun from(networkType: Int): CellNetworkType = when (networkType) {
            TelephonyManager.NETWORK_TYPE_GSM -> GSM
            TelephonyManager.NETWORK_TYPE_GPRS -> GPRS
            TelephonyManager.NETWORK_TYPE_EDGE -> EDGE
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> UMTS
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP -> HSPA
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> CDMA
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD -> EVDO
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> LTE
            TelephonyManager.NETWORK_TYPE_NR -> NR
            else -> UNKNOWN
        }
    }
}

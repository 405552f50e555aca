// The bundled ad SDK's cell kinds (missing from the first commit, written from CellData and
// CellInfoMapper): the cell's technology and its connection status (CellInfo.CONNECTION_*).
package com.zenvovel.ads.cellular

import android.telephony.CellInfo

enum class CellType { CDMA, GSM, LTE, NR, TDSCDMA, WCDMA }

enum class CellConnection {
    NONE, PRIMARY, SECONDARY;

    companion object {
        fun toCellConnection(status: Int): CellConnection? = when (status) {
            CellInfo.CONNECTION_NONE -> NONE
            CellInfo.CONNECTION_PRIMARY_SERVING -> PRIMARY
            CellInfo.CONNECTION_SECONDARY_SERVING -> SECONDARY
            else -> null
        }
    }
}

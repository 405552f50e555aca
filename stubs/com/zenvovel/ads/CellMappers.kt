// The bundled ad SDK's cell readings (missing from the first commit, written from CellData and
// CellInfoMapper): a cell's identity (country and network codes, area, cell id, operator) and its
// signal (strength in dBm, level 0-4, ASU), read from the platform's CellIdentity* and
// CellSignalStrength* values. Values a platform class reports as unavailable are null.
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellIdentity
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellSignalStrength
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.CellNetworkType

data class CellIdentityData(
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("areaCode") val areaCode: Int?,
    @SerializedName("cellId") val cellId: Long?,
    @SerializedName("operator") val operator: String?
)

data class CellSignalData(
    @SerializedName("asu") val asu: Int?,
    @SerializedName("dbm") val dbm: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("networkType") val networkType: CellNetworkType?
)

internal object CellIdentityMapper {
    private fun Int.known(): Int? = takeIf { it != CellInfo.UNAVAILABLE && it != Int.MAX_VALUE }

    private fun Long.known(): Long? = takeIf { it != CellInfo.UNAVAILABLE_LONG && it != Long.MAX_VALUE }

    @SuppressLint("NewApi")
    fun toCellIdentity(identity: CellIdentity): CellIdentityData {
        val operator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identity.operatorAlphaLong?.toString() else null
        return when {
            identity is CellIdentityGsm -> CellIdentityData(identity.mccString, identity.mncString, identity.lac.known(), identity.cid.toLong().known(), operator)
            identity is CellIdentityLte -> CellIdentityData(identity.mccString, identity.mncString, identity.tac.known(), identity.ci.toLong().known(), operator)
            identity is CellIdentityWcdma -> CellIdentityData(identity.mccString, identity.mncString, identity.lac.known(), identity.cid.toLong().known(), operator)
            identity is CellIdentityCdma -> CellIdentityData(null, null, identity.networkId.known(), identity.basestationId.toLong().known(), operator)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && identity is CellIdentityNr ->
                CellIdentityData(identity.mccString, identity.mncString, identity.tac.known(), identity.nci.known(), operator)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && identity is CellIdentityTdscdma ->
                CellIdentityData(identity.mccString, identity.mncString, identity.lac.known(), identity.cid.toLong().known(), operator)
            else -> CellIdentityData(null, null, null, null, operator)
        }
    }
}

internal object CellSignalMapper {
    fun toCellSignal(signal: CellSignalStrength, type: CellNetworkType?): CellSignalData = CellSignalData(
        asu = signal.asuLevel.takeIf { it != CellInfo.UNAVAILABLE && it != 99 },
        dbm = signal.dbm.takeIf { it != CellInfo.UNAVAILABLE && it != Int.MAX_VALUE },
        level = signal.level,
        networkType = type
    )
}

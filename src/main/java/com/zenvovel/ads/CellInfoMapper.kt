/*
 * Turns a platform CellInfo into CellData by running the same subtype checks three times: once for
 * identity, once for signal strength and once for the CellType tag. Identity and signal go on to
 * CellIdentityMapper and CellSignalMapper, and the signal mapping also receives the caller's
 * network type. Subtypes that are not matched leave their field null.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma

import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType
import com.zenvovel.ads.network.models.CellNetworkType

internal object CellInfoMapper {

    /**
     * NewApi is suppressed because each newer API is reached only behind an inline SDK_INT check
     * in the conditions below.
     */
    @SuppressLint("NewApi")
    fun toCellData(info: CellInfo, type: CellNetworkType?): CellData {
        // Connection status exists only from Android P; earlier versions report null.
        val connection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CellConnection.toCellConnection(info.cellConnectionStatus)
        } else null

        val identity = when {
            info is CellInfoCdma -> info.cellIdentity
            info is CellInfoGsm -> info.cellIdentity
            info is CellInfoLte -> info.cellIdentity
            // The version test comes before the type test, so NR and TDSCDMA classes, which exist
            // only from Android Q, are never touched on older devices.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                info is CellInfoNr -> info.cellIdentity
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                info is CellInfoTdscdma -> info.cellIdentity
            info is CellInfoWcdma -> info.cellIdentity
            else -> null
        }?.let { CellIdentityMapper.toCellIdentity(it) }

        // TDSCDMA has no branch here, so such a cell gets an identity and a type but a null
        // signal.
        val signal = when {
            info is CellInfoCdma -> info.cellSignalStrength
            info is CellInfoGsm -> info.cellSignalStrength
            info is CellInfoLte -> info.cellSignalStrength
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                info is CellInfoNr -> info.cellSignalStrength
            info is CellInfoWcdma -> info.cellSignalStrength
            else -> null
        }?.let { CellSignalMapper.toCellSignal(it, type) }

        // For example, a CellInfoLte maps to CellType.LTE, while an NR cell on a pre-Q device
        // falls through to null.
        val cellType = when {
            info is CellInfoCdma -> CellType.CDMA
            info is CellInfoGsm -> CellType.GSM
            info is CellInfoLte -> CellType.LTE
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> CellType.NR
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                info is CellInfoTdscdma -> CellType.TDSCDMA
            info is CellInfoWcdma -> CellType.WCDMA
            else -> null
        }

        return CellData(
            connection = connection,
            identity = identity,
            signal = signal,
            type = cellType
        )
    }

}

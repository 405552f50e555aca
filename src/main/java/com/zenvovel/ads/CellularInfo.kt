/*
 * Holds a snapshot of cellular network and SIM details as a Gson model, with each JSON key fixed
 * by its @SerializedName annotation.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.CellNetworkType

/**
 * Every field is nullable, so a caller can leave out any detail it lacks.
 */
data class CellularInfo(
    @SerializedName("carrier") val carrier: String?,
    @SerializedName("cells") val cells: List<CellData>?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("networkCountry") val networkCountry: String?,
    @SerializedName("networkType") val networkType: CellNetworkType?,
    @SerializedName("simCarrier") val simCarrier: String?,
    @SerializedName("simCarrierId") val simCarrierId: Int?,
    @SerializedName("simCountry") val simCountry: String?,
) {

    /**
     * Replaces the data class default so the printed name reads Cellular instead of CellularInfo,
     * listing the fields in constructor order.
     */
    override fun toString() =
        "Cellular(carrier=$carrier, cells=$cells, mcc=$mcc, mnc=$mnc, networkCountry=$networkCountry, " +
            "networkType=$networkType, simCarrier=$simCarrier, simCarrierId=$simCarrierId, simCountry=$simCountry)"
}

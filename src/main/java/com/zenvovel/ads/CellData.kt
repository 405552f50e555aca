/*
 * Holds one cell's connection status, identity, signal and radio type for Gson serialization; any
 * part may be null when unavailable.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType

data class CellData(
    @SerializedName("connection") val connection: CellConnection?,
    @SerializedName("identity") val identity: CellIdentityData?,
    @SerializedName("signal") val signal: CellSignalData?,
    @SerializedName("type") val type: CellType?
)

/*
 * Records one installed app for serialization: its id, install and last-update dates, and an
 * optional category, inactivity flag, name and version details. appId and both dates are required,
 * and name is a CharSequence rather than a String.
 */
package com.zenvovel.ads

import com.zenvovel.ads.api.submodels.UserAppCategory
import json.SerializedName

import java.util.Date

internal data class UserApp(
    @SerializedName("appId") val appId: String,
    @SerializedName("category") val category: UserAppCategory?,
    @SerializedName("installDate") val installDate: Date,
    @SerializedName("isInactive") val isInactive: Boolean?,
    @SerializedName("lastUpdate") val lastUpdate: Date,
    @SerializedName("name") val name: CharSequence?,
    @SerializedName("version") val version: Long?,
    @SerializedName("versionName") val versionName: String?
)

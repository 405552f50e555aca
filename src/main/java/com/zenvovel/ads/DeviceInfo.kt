/*
 * Describes the device as a serializable record: hardware identity, locale and timezone, screen
 * and orientation, OS details, user agent and an emulator flag. Only emulator, os and type are
 * non-null, and no field has a default, so every value must be passed at construction.
 */
package com.zenvovel.ads

import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.ScreenOrientation
import json.SerializedName

internal data class DeviceInfo(
    @SerializedName("brand") val brand: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("device") val device: String?,
    @SerializedName("emulator") val emulator: Boolean,
    @SerializedName("language") val language: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("orientation") val orientation: ScreenOrientation?,
    @SerializedName("os") val os: String,
    @SerializedName("osRelease") val osRelease: String?,
    @SerializedName("osVersion") val osVersion: Int?,
    @SerializedName("screen") val screen: ScreenInfo?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("type") val type: DeviceType,
    @SerializedName("userAgent") val userAgent: String?,
) {
    /**
     * Labelled "Device", this lists all fifteen fields in declaration order, so a new property
     * appears in logs only if it is added here too.
     */
    override fun toString(): String =
        "Device(brand=$brand, country=$country, device=$device, emulator=$emulator, language=$language, " +
            "locale=$locale, model=$model, orientation=$orientation, os=$os, osRelease=$osRelease, " +
            "osVersion=$osVersion, screen=$screen, timezone=$timezone, type=$type, userAgent=$userAgent)"
}

/*
 * Pairs optional MD5 and SHA-1 values under "md5" and "sha1", both null by default.
 */
package com.zenvovel.ads

import json.SerializedName

internal data class HashedData(
    @SerializedName("md5") val md5: String? = null,
    @SerializedName("sha1") val sha1: String? = null
)

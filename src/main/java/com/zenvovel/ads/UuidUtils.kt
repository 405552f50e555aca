/*
 * Generates random UUID strings and detects UUIDs made only of zeros.
 */
package com.zenvovel.ads

import java.util.UUID

internal object UuidUtils {

    private val zeroUuidPattern = Regex("^[0]+$")

    /**
     * Dashes are removed first, so the all-zero UUID matches. An empty or dash-only string does
     * not match, because the pattern needs at least one zero.
     */
    fun isZeroUuid(value: String) =
        value.replace("-", "").matches(zeroUuidPattern)

    fun randomUuid() = UUID.randomUUID().toString()

}

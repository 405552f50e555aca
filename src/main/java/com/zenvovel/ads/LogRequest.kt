/*
 * A request body that carries optional extras under the "extras" key, with equality based only on
 * those extras.
 */
package com.zenvovel.ads

import com.zenvovel.ads.models.Extras

internal class LogRequest(
        @u7.b_2("extras")
        private val extras: Extras?
) : BaseRequest() {

    override fun toString(): String {
        return "LogRequest(extras=$extras)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogRequest) return false

        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Null extras hash to 0, which matches equals treating two null extras as equal.
        return extras?.hashCode() ?: 0
    }
}

// The bundled ad SDK's error as its listeners receive it (missing from the first commit): a code
// and a message. [NO_FILL] is the server's answer when it has no ad.
package com.zenvovel.ads

class AdError(val code: Int, val message: String) {
    override fun toString(): String = "AdError(code=$code, message=$message)"

    companion object {
        const val INTERNAL_ERROR = 0
        const val NETWORK_ERROR = 2
        const val NO_FILL = 3
        const val NOT_READY = 4
    }
}

// Stand-ins for Play services' small utilities (com.google.android.gms.common.util): Base64Utils,
// BiConsumer and DefaultClock.
package com.google.android.gms.common.util

import android.util.Base64

object Base64Utils {
    @JvmStatic
    fun decode(encoded: String?): ByteArray? = encoded?.let { Base64.decode(it, Base64.DEFAULT) }
}

fun interface BiConsumer<T, U> {
    fun accept(t: T, u: U)
}

/** The wall clock. */
class DefaultClock private constructor() {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        private val instance = DefaultClock()

        @JvmStatic
        fun getInstance(): DefaultClock = instance
    }
}

// com.rallerel.util.Native, the JNI bridge into the native library libmagma, which cannot be had
// (stubs/native/magma.c stands in for it). It computes, decodes and hides nothing: the values it would set stay empty.
package com.rallerel.util

import android.content.Context

class Native {
    /** Would ask the native library for the request hashes; there is none here. */
    fun getHash(context: Context) {}

    companion object {
        @JvmField
        var hash: String = ""

        @JvmField
        var hash2: String = ""

        @JvmField
        var streamKey: String = ""

        @JvmField
        var dnsFilterDetected: Boolean = false
    }
}

// Small parts of the bundled ad SDK missing from the first commit, written from their callers:
// the installed-app filter of AppCollector (apps the user installed, not this one), hex encoding
// of digests, and the two-way property of PropertyKt.
package com.zenvovel.ads

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

internal object AppFilter {
    fun accept(info: PackageInfo): Boolean {
        val flags = info.applicationInfo?.flags ?: return false
        return flags and ApplicationInfo.FLAG_SYSTEM == 0
    }
}

internal object HexEncoder {
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}

internal class PropertyAccessor<T, U>(val getter: (T) -> U, val setter: (U) -> T) {
    fun get(value: T): U = getter(value)

    fun set(value: U): T = setter(value)
}

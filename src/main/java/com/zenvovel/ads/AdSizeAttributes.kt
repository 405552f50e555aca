/*
 * TypedArray helpers for reading ad size attributes.
 */
package com.zenvovel.ads

import android.content.res.TypedArray

inline fun TypedArray.withAttributes(block: TypedArray.() -> Unit): Unit = with(this) {
    block()
    recycle()
}

/**
 * A null result from AdSize.from, or any exception while reading, yields defaultValue, which is
 * MATCH_VIEW unless given.
 */
fun TypedArray.getAdSize(index: Int, defaultValue: AdSize = AdSize.MATCH_VIEW) = runCatching {
    requireNotNull(AdSize.from(getString(index)))
}.getOrDefault(defaultValue)

/*
 * Builds Extras either empty or from key-value pairs. With duplicate keys, mapOf keeps the last
 * pair.
 */
package com.zenvovel.ads

import com.zenvovel.ads.models.Extras

fun emptyExtras() = Extras()

fun createExtras(vararg pairs: Pair<String, Any?>) = Extras(mapOf(*pairs))

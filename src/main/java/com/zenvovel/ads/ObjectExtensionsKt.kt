/*
 * Turns any object into its JSON text by delegating to JsonParser.toJson.
 */
package com.zenvovel.ads

internal fun Any.toSafeString() = JsonParser.toJson(this)

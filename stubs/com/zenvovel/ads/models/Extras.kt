// Free-form settings as the bundled ad SDK passes them (missing from the first commit, written from
// ExtrasKt, LogRequest and NetworkConfig).
package com.zenvovel.ads.models

import u7.b_2

data class Extras(@b_2("values") val values: Map<String, Any?> = emptyMap()) {
    operator fun get(key: String): Any? = values[key]
}

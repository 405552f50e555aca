// The bundled ad SDK's device identifier (missing from the first commit, written from
// BaseRequestFactory and ConsentRequestFactory): with no advertising id service here, the
// identifier is one random id kept per installation in the SDK's preferences.
package com.zenvovel.ads.identifier

import android.content.Context
import com.zenvovel.ads.PreferencesHelper
import com.zenvovel.ads.UuidUtils

data class Identifier(val id: String, val type: String)

object IdentifierManager {
    suspend fun fetch(context: Context): Identifier? = runCatching {
        val preferences = PreferencesHelper.getPreferences(context)
        val stored = preferences.getString("installationId", null)?.takeUnless { UuidUtils.isZeroUuid(it) }
        val id = stored ?: UuidUtils.randomUuid().also { preferences.edit().putString("installationId", it).apply() }
        Identifier(id, "installation")
    }.getOrNull()
}

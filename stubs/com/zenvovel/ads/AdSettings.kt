// The bundled ad SDK's own settings (missing from the first commit, written from its callers):
// test mode, the publisher's asset key, and the child-directed and content-rating choices kept in
// the SDK's preferences.
package com.zenvovel.ads

import android.content.Context

object AdSettings {
    @Volatile private var testEnabled = false
    @Volatile private var assetKey: String? = null

    @JvmStatic
    fun setTestEnabled(enabled: Boolean) {
        testEnabled = enabled
    }

    @JvmStatic
    fun isTestEnabled(): Boolean = testEnabled

    /** The publisher's asset key that every request carries. */
    @JvmStatic
    fun setAssetKey(key: String?) {
        assetKey = key?.takeIf { it.isNotBlank() }
    }

    /** The asset key; requests cannot be made without one. */
    fun requireAssetKey(context: Context): String =
        checkNotNull(assetKey) { "No asset key: call AdSettings.setAssetKey first" }

    fun isChildDirected(context: Context): Boolean =
        PreferencesHelper.getPreferences(context).getBoolean("childDirected", false)

    /** The highest content rating allowed, or null when none was chosen. */
    fun getMaxAdContentRating(context: Context): AdContentRating? =
        PreferencesHelper.getPreferences(context).getString("maxAdContentRating", null)
            ?.let { name -> AdContentRating.entries.firstOrNull { it.name == name } }
}

/** Content ratings an ad may have at most. */
enum class AdContentRating { G, PG, T, MA }

/** The kinds of ads the SDK requests. */
enum class AdType { BANNER, INTERSTITIAL, APP_OPEN }

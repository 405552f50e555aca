// The app's remotely set values (missing from the first commit, written from MainActivity,
// app/compose/PlayerBase.kt and app/dispatch2/MediaHelper.kt): the TMDB API key, and the
// interstitial limits that PlayerBase.isAdCapped applies per ad unit: at most primaryLimit (for a
// PrimaryAdUnit) or defaultLimit ads within resetMinutes of the first one; a limit of -1 blocks the
// unit. With no remote settings service here, init reads them from the app's "magma" preferences
// (keys tmdb_api_key, ad_primary_limit, ad_default_limit, ad_reset_minutes), keeping the defaults
// for keys that are not set. No key is built in.
package app.ads

import android.content.Context

object FavoriteRegistry {
    @JvmField var apiKey: String = ""
    @JvmField var primaryLimit: Int = 3
    @JvmField var defaultLimit: Int = 3
    @JvmField var resetMinutes: Int = 30

    @JvmStatic
    fun init(context: Context) {
        val preferences = context.getSharedPreferences("magma", Context.MODE_PRIVATE)
        apiKey = preferences.getString("tmdb_api_key", null) ?: apiKey
        primaryLimit = preferences.getInt("ad_primary_limit", primaryLimit)
        defaultLimit = preferences.getInt("ad_default_limit", defaultLimit)
        resetMinutes = preferences.getInt("ad_reset_minutes", resetMinutes)
    }
}

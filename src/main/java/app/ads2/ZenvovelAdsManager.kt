/*
 * Keeps loaded ad objects keyed by placement ID. On construction it turns the ad library's test
 * mode off and opens a private preferences file.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import app.compose.PlayerBase
import app.ui.screens.ContextActionLambda
import com.zenvovel.ads.AdSettings

class ZenvovelAdsManager(context: Context) : PlayerBase(context) {
    val loadedAds = mutableMapOf<String, Any>()
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("magma", Context.MODE_PRIVATE)
    init {
        AdSettings.setTestEnabled(false)
        context.applicationContext
    }
    private val onCacheListener = ContextActionLambda(context, 3)
}

/*
 * Initializes Unity Ads when the manager is constructed, passing the package name as the game ID
 * with test mode off.
 */
package app.ads2

import android.content.Context
import app.compose.PlayerBase

class UnityAdsManager(context: Context) : PlayerBase(context) {
    /**
     * Loaded placements: the load listener adds entries and the show listener removes them one
     * placement at a time.
     */
    val loadedAds = mutableMapOf<String, String>()
    init {
        context.applicationContext
    }
    private val listener = UnityAdsInitListener().also { com.unity3d.ads.UnityAds.initialize(context.applicationContext, context.packageName, false, it) }
}

/*
 * Tracks fullscreen ads in a weak map, so an entry vanishes once its ad is otherwise unreferenced,
 * and answers whether any tracked ad is showing.
 */
package com.zenvovel.ads

import com.zenvovel.ads.fullscreen.FullscreenAd
import java.util.WeakHashMap

internal object FullscreenAdRegistry {

    private val ads = WeakHashMap<FullscreenAd<*>, Int>()

    fun hasShowingAd() = ads.keys.any { it.isShowing }

    fun register(ad: FullscreenAd<*>) {
        ads[ad] = ad.hashCode()
    }

    fun unregister(ad: FullscreenAd<*>) {
        ads.remove(ad)
    }

}

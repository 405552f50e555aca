package app.ads.nativead

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * The variant does not change behaviour. Both branches run the same null check on the ad.
 */
class NativeAdClickTask(
    @JvmField val ad: LevelPlayNativeAd,
    @JvmField val info: AdInfo,
    @JvmField val variant: Int
) : Runnable {

    /**
     * Does nothing when the ad's c field is null. Otherwise it only binds info locally and has no
     * side effect.
     */
    override fun run() {
        // Only checks the ad's field c; the info is read but not used.
        when (variant) {
            0 -> {
                if (ad.c != null) {
                    val adInfo = info
                }
            }
            else -> {
                if (ad.c != null) {
                    val adInfo = info
                }
            }
        }
    }
}

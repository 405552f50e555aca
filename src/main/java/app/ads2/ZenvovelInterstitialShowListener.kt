/*
 * Handles interstitial show callbacks for one placement. The impression event records an
 * impression in the manager and reports true, and a show failure reports false. Load, shown, click
 * and dismissal events send nothing, so this class fires its callback only on an impression or a
 * failure.
 */
package app.ads2

import com.zenvovel.ads.AdError
import com.zenvovel.ads.interstitial.InterstitialAd

class ZenvovelInterstitialShowListener(
    private val callback: (Boolean) -> Unit,
    private val manager: ZenvovelAdsManager,
    private val placementId: String
) : InterstitialAd.Listener {

    override fun onInterstitialImpression(ad: InterstitialAd) {
        manager.recordAdImpression(placementId)
        callback(true)
    }

    override fun onInterstitialClicked(ad: InterstitialAd) {
    }

    override fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError) {
        callback(false)
    }

    override fun onInterstitialShown(ad: InterstitialAd) {
    }

    override fun onInterstitialLoaded(ad: InterstitialAd) {
    }

    override fun onInterstitialFailedToLoad(ad: InterstitialAd, adError: AdError) {
    }

    override fun onInterstitialDismissed(ad: InterstitialAd) {
        super.onInterstitialDismissed(ad)
    }
}

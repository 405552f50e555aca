/*
 * Handles interstitial load callbacks for one placement. A loaded ad is stored in the manager
 * under that placement ID and true is reported, while a failed load reports false. Impression,
 * click, show and dismissal events are ignored here, and the dismissal override only defers to the
 * interface default.
 */
package app.ads2

import com.zenvovel.ads.AdError
import com.zenvovel.ads.interstitial.InterstitialAd

class ZenvovelInterstitialLoadListener(
    private val callback: (Boolean) -> Unit,
    private val manager: ZenvovelAdsManager,
    private val placementId: String
) : InterstitialAd.Listener {

    override fun onInterstitialLoaded(ad: InterstitialAd) {
        manager.loadedAds[placementId] = ad
        callback(true)
    }

    override fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) {
        callback(false)
    }

    override fun onInterstitialImpression(ad: InterstitialAd) {
    }

    override fun onInterstitialClicked(ad: InterstitialAd) {
    }

    override fun onInterstitialFailedToShow(ad: InterstitialAd, adError: AdError) {
    }

    override fun onInterstitialShown(ad: InterstitialAd) {
    }

    override fun onInterstitialDismissed(ad: InterstitialAd) {
        super.onInterstitialDismissed(ad)
    }
}

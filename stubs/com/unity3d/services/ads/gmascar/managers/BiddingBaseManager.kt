// Stand-in for Unity Ads' bidding manager (com.unity3d.services.ads.gmascar.managers), which
// cannot be had: it keeps the signals collected for a bid ([a]) or the reason none were ([b]).
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

open class BiddingBaseManager {
    @JvmField var signals: BiddingSignals? = null
    @JvmField var failure: String? = null

    companion object {
        @JvmStatic
        fun a(manager: BiddingBaseManager, signals: BiddingSignals) {
            manager.signals = signals
            manager.failure = null
        }

        @JvmStatic
        fun b(manager: BiddingBaseManager, message: String) {
            manager.signals = null
            manager.failure = message
        }
    }
}

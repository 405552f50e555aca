// Stand-in for Unity Ads' bidding signals (com.unity3d.services.ads.gmascar.models), which cannot
// be had: the signals of the ad formats, by format.
package com.unity3d.services.ads.gmascar.models

class BiddingSignals(@JvmField val signals: Map<String, String>)

// Stand-ins for IronSource's native ads (com.ironsource.mediationsdk.ads.nativead), which cannot be
// had: native ads are never filled, so a native ad holds only its listener ([LevelPlayNativeAd.c]).
package com.ironsource.mediationsdk.ads.nativead

/** A native ad; [c] is the listener it reports to, if any. */
class LevelPlayNativeAd(@JvmField var c: Any?)

/** The data an ad network gives for a native ad. */
class AdapterNativeAdData

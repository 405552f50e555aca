// Stand-in for Unity Ads' banner view (com.unity3d.services.banners), which cannot be had: an
// empty view of the placement; no banner is ever filled.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.FrameLayout

class BannerView(activity: Activity, val placementId: String, val size: UnityBannerSize) : FrameLayout(activity)

class UnityBannerSize(val width: Int, val height: Int)

// Stand-in for IronSource's ad info (com.ironsource.mediationsdk.adunit.adapter.utility), which
// cannot be had: the ad unit and network an ad came from.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo(val adUnit: String, val adNetwork: String) {
    override fun toString(): String = "AdInfo{adUnit='$adUnit', adNetwork='$adNetwork'}"
}

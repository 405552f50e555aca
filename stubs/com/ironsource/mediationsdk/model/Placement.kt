// Stand-in for IronSource's placement (com.ironsource.mediationsdk.model), which cannot be had: a
// named placement of an ad unit.
package com.ironsource.mediationsdk.model

class Placement(val placementName: String) {
    override fun toString(): String = "placement name: $placementName"
}

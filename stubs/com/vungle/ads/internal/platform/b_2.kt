// Stand-in for the Vungle SDK's platform (device) info under an obfuscated name: a keeps the
// advertising id answer it is given.
package com.vungle.ads.internal.platform

import ids.DeviceIdInfo

class b_2 {
    @JvmField
    var advertisingIdInfo: DeviceIdInfo? = null

    companion object {
        @JvmStatic
        fun a(platform: b_2, info: DeviceIdInfo) {
            platform.advertisingIdInfo = info
        }
    }
}

// Stand-in for a helper the shrinker left in Unity Ads' device reader package
// (com.unity3d.services.core.device.reader), which cannot be had. Its one caller stores the answer
// beside a media codec's crypto info: [e] makes the crypto pattern that encrypts no block.
package com.unity3d.services.core.device.reader

import android.media.MediaCodec

object a_2 {
    @JvmStatic
    fun e(): MediaCodec.CryptoInfo.Pattern = MediaCodec.CryptoInfo.Pattern(0, 0)
}

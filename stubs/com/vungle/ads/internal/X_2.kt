// Stand-in for a Vungle SDK internal under an obfuscated name: b tells an ad's listener of a failure.
package com.vungle.ads.internal

import com.vungle.ads.E_2
import com.vungle.ads.N_2
import com.vungle.ads.VungleError

object X_2 {
    @JvmStatic
    fun b(ad: N_2, error: VungleError) = E_2.a(ad, error)
}

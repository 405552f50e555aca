// Stand-ins for the Vungle ads SDK (a network mediated by the ad SDKs, shrunk into the merged
// runnables under obfuscated names and otherwise absent from the first commit). No Vungle server is
// reached: an ad never loads. VungleError is its error; E_2 an ad whose listener is told of a
// failure (a = that call as posted to the main thread; I_2 and N_2 are ads of two formats, H_2.e
// the same call for I_2); d_2 is a merged runnable class whose kind 2 does nothing.
package com.vungle.ads

class VungleError(@JvmField val code: Int, message: String?) : Exception(message)

open class E_2 {
    /** Told of a failure of this ad. */
    @JvmField
    var adListener: ((E_2, VungleError) -> Unit)? = null

    companion object {
        @JvmStatic
        fun a(ad: E_2, error: VungleError) {
            ad.adListener?.invoke(ad, error)
        }
    }
}

class I_2 : E_2()

class N_2 : E_2()

object H_2 {
    @JvmStatic
    fun e(ad: I_2, error: VungleError) = E_2.a(ad, error)
}

class d_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> Unit
            else -> throw IllegalArgumentException("runnable kind $kind")
        }
    }
}

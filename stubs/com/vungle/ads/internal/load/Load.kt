// Stand-ins for the Vungle SDK's ad loading under obfuscated names: a_2 a loaded advertisement, h_2
// a load operation (a = told of the loaded ad; its failure callback is told of a download error by
// e_2.b), j_2 the network callback of an ad request (i_2.a its failure, i_2.b its response).
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.downloader.n_2
import http.RequestCall

class a_2(@JvmField val payload: Any?)

class h_2 {
    @JvmField
    var onLoaded: ((a_2) -> Unit)? = null

    @JvmField
    var onFailed: ((n_2, d_2) -> Unit)? = null

    companion object {
        @JvmStatic
        fun a(loader: h_2, advertisement: a_2) {
            loader.onLoaded?.invoke(advertisement)
        }
    }
}

object e_2 {
    @JvmStatic
    fun b(request: n_2, loader: h_2, error: d_2) {
        loader.onFailed?.invoke(request, error)
    }
}

interface j_2 {
    fun onFailure(call: RequestCall, throwable: Throwable)

    fun onResponse(call: RequestCall, response: com.vungle.ads.internal.network.j_2)
}

object i_2 {
    @JvmStatic
    fun a(callback: j_2, throwable: Throwable, call: RequestCall) = callback.onFailure(call, throwable)

    @JvmStatic
    fun b(callback: j_2, call: RequestCall, response: com.vungle.ads.internal.network.j_2) = callback.onResponse(call, response)
}

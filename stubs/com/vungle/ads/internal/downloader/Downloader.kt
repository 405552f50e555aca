// Stand-ins for the Vungle SDK's asset downloader under obfuscated names: n_2 a download request
// (the URL), i_2 its listener, d_2 a download error, l_2 the downloader. Nothing is downloaded here
// (no Vungle server): a started download fails at once with its error.
package com.vungle.ads.internal.downloader

class n_2(@JvmField val url: String)

class d_2(@JvmField val reason: Int, cause: Throwable?) : Exception(cause)

fun interface i_2 {
    fun onError(error: d_2, request: n_2)
}

class l_2 {
    companion object {
        /** Starts [request]'s download: no server answers, so [listener] is told it failed. */
        @JvmStatic
        fun a(downloader: l_2, request: n_2, listener: i_2) {
            listener.onError(d_2(REASON_UNREACHABLE, java.io.IOException("no server for ${request.url}")), request)
        }

        const val REASON_UNREACHABLE = 1
    }
}

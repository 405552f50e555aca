// Stand-ins for IronSource's server helpers (com.ironsource.mediationsdk.server), which cannot be
// had: [ServerURL] adds the request's flags to a URL, [HttpFunctions] fetches a URL's text.
package com.ironsource.mediationsdk.server

import java.net.HttpURLConnection
import java.net.URL

object ServerURL {
    @JvmStatic
    fun getRequestURL(url: String, hit: Boolean, serverType: Int): String {
        val separator = if ('?' in url) '&' else '?'
        return "$url${separator}hit=$hit&serverType=$serverType"
    }
}

object HttpFunctions {
    /** The body of a GET of [url]; an answer other than 200 throws. */
    @JvmStatic
    fun getStringFromURL(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP $code for $url")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}

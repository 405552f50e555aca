/*
 * Passes each outgoing request through withUserAgent, which uses the value from
 * AdvertisingIdProvider.getUserAgent(), before handing it on down the chain.
 */
package com.zenvovel.ads

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object UserAgentInterceptor : Interceptor {

    private fun Request.withUserAgent(): Request {
        // A null user agent returns the original request untouched.
        val userAgent = AdvertisingIdProvider.getUserAgent() ?: return this
        return this.b()
            .a("User-Agent", userAgent)
            .b()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestWithUserAgent = request.withUserAgent()
        return chain.proceed(requestWithUserAgent)
    }
}

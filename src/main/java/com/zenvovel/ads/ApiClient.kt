/*
 * Sends JSON requests through a lazily built HTTP client. executePost and executeGet build a
 * request for a path through RequestFactory, and executePost also attaches a body that
 * Serializer.toJson serializes, typed as application/json. Both then pass the request to
 * executeRequest. The media type and the client are each created on first use.
 */
package com.zenvovel.ads

import ab.A_2
import ab.C_2
import ab.D_2
import ab.H_2
import ab.h_2
import ab.w_2

internal object ApiClient {

    private val mediaTypeLazy = lazy { a.a_2.K("application/json; charset=utf-8") }
    private val mediaType: w_2 by mediaTypeLazy

    private val clientLazy = lazy {
        ClientFactory.create {
            a(ApiInterceptor)
            h = false
            i = false
        }
    }

    private val client: A_2 by clientLazy

    suspend fun executePost(path: String, body: Any?) {
        // When buildRequest returns null, no request is sent and the call returns without error.
        buildRequest(path) { g(buildBody(body)) }?.let {
            executeRequest(it)
        }
    }

    suspend fun executeGet(path: String) {
        buildRequest(path)?.let { executeRequest(it) }
    }

    suspend fun executeRequest(request: D_2) {
        client.executeRequest(request)
    }

    private fun buildBody(body: Any?): H_2 =
        H_2.create(mediaType, Serializer.toJson(body))

    private fun buildRequest(path: String, builder: (C_2.() -> Unit)? = null) =
        RequestFactory.buildHttpRequest(path) {
            c(h_2.n)
            builder?.invoke(this)
        }

}

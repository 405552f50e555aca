// The bundled ad SDK's HTTP layer (missing from the first commit, written from ApiClient,
// ApiFactory, HttpClient and UserAgentInterceptor) on the real OkHttp 4 classes:
// - ClientFactory builds the SDK's clients; its builder keeps the short names the compiled code
//   sets: a(interceptor) adds an interceptor, h / i follow redirects / SSL redirects, k the cache.
// - RequestFactory builds a request through the short-named request builder of stubs/ab (C_2).
// - The short member names the compiled code calls on OkHttp's own Request and Request.Builder
//   (i = url, a = addHeader, b = build / newBuilder) hand on to the real members.
// - RequestExecutor and executeRequest run a call without blocking the coroutine.
package com.zenvovel.ads

import ab.C_2
import ab.D_2
import ab.N_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.Sink
import okio.Timeout

internal object ClientFactory {
    class Builder {
        private val interceptors = mutableListOf<Interceptor>()

        /** Whether redirects are followed. */
        @JvmField var h: Boolean = true

        /** Whether redirects between http and https are followed. */
        @JvmField var i: Boolean = true

        /** The response cache, if any. */
        @JvmField var k: Cache? = null

        fun a(interceptor: Interceptor) {
            interceptors += interceptor
        }

        fun build(): OkHttpClient = OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(UserAgentInterceptor)
            .followRedirects(h)
            .followSslRedirects(i)
            .cache(k)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun create(block: Builder.() -> Unit): OkHttpClient = Builder().apply(block).build()
}

internal object RequestFactory {
    /** A request for the absolute [url], or null when it is not a valid http(s) URL. */
    fun buildHttpRequest(url: String, block: C_2.() -> Unit): D_2? =
        runCatching { C_2().i(url).apply(block).b() }.getOrNull()
}

/** Logs each call of the SDK's tracking client. */
internal object ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request).also { ZenvovelLog.v("${request.method} ${request.url} -> ${it.code}") }
    }
}

/** Asks the SDK's server for JSON answers and logs each call. */
internal object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json").build()
        return chain.proceed(request).also { ZenvovelLog.v("${request.method} ${request.url} -> ${it.code}") }
    }
}

internal object RequestExecutor {
    /** Runs [request] and hands a successful response's body to [handler]. */
    suspend fun <T> execute(client: OkHttpClient, request: Request, handler: (ResponseBody) -> T): T =
        client.awaitResponse(request).use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
            withContext(Dispatchers.IO) { handler(checkNotNull(response.body)) }
        }
}

/** Runs [request], discards the answer and returns its status code. */
internal suspend fun OkHttpClient.executeRequest(request: Request): Int =
    awaitResponse(request).use { response ->
        response.body?.let { N_2(it).countBytes() }
        response.code
    }

private suspend fun OkHttpClient.awaitResponse(request: Request): Response =
    suspendCancellableCoroutine { continuation ->
        val call = newCall(request)
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(CallContinuation(continuation))
    }

/** Reads a body to its end (so that a cache stores it) and answers its size. */
internal fun ResponseBody.consume(): Long = N_2(this).countBytes()

internal fun Request.Builder.i(url: String): Request.Builder = url(url)

internal fun Request.Builder.a(name: String, value: String): Request.Builder = addHeader(name, value)

internal fun Request.Builder.b(): Request = build()

internal fun Request.b(): Request.Builder = newBuilder()

/** A sink that keeps nothing and counts what it is given. */
internal class ByteCountingSink : Sink {
    var count = 0L
        private set

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
        count += byteCount
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}

package com.zenvovel.ads

import android.content.Context
import java.io.InputStream
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * A static OkHttp client instance for internal use.
 */
object HttpClient {

    /**
     * The instance of the OkHttp client.
     *
     * Use [getClient] to make sure that it's not `null`.
     */
    private var client: OkHttpClient? = null

    /* Public methods */

    /**
     * Fetches a given [Request] and returns a [ByteArray].
     */
    suspend fun fetchBytes(context: Context, request: Request): ByteArray? =
        fetch(context, request) { it.bytes() }

    /**
     * Fetches a given [Request] and returns an [InputStream].
     */
    suspend fun fetchStream(context: Context, request: Request): InputStream? =
        fetch(context, request) { it.byteStream() }

    /**
     * Fetches a given URL to pre-cache the response.
     */
    suspend fun cache(context: Context, url: String): Boolean {
        // A URL that cannot become a request counts as a failed pre-cache, so no network call is
        // made.
        val request = createRequest(url) ?: return false
        // The body is consumed only so OkHttp writes it to the disk cache; success means the fetch
        // did not throw.
        return fetch(context, request, ResponseBody::consume) != null
    }

    /**
     * Returns null for a null or empty URL, and also when building the request or the optional
     * builder block throws.
     */
    fun createRequest(url: String?, builder: (Request.Builder.() -> Unit)? = null): Request? = runCatching {
        if (url.isNullOrEmpty()) return null
        val requestBuilder = Request.Builder()
            .apply {
                i(url)
                builder?.invoke(this)
            }
        return requestBuilder.b()
    }.getOrNull()

    /* Private methods */

    @Synchronized
    private fun getClient(context: Context): OkHttpClient {
        // The client is built once and reused; synchronization keeps concurrent first calls from
        // creating two clients and two caches.
        return client ?: run {
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to an activity.
            val appContext = context.applicationContext
            createClient(appContext).also { client = it }
        }
    }

    private fun createClient(context: Context): OkHttpClient {
        val cache = createCache(context)
        return ClientFactory.create {
            k = cache
        }
    }

    private fun createCache(context: Context): Cache {
        val cacheDirectory = CacheDirectory.getCacheDirectory(context)
        val cacheSize = CacheDirectory.calculateCacheSize(cacheDirectory)
        return Cache(cacheDirectory, cacheSize)
    }

    /**
     * Any failure, including client creation or the handler itself, yields null instead of
     * propagating.
     */
    private suspend fun <T> fetch(
        context: Context,
        request: Request,
        handler: (ResponseBody) -> T
    ): T? = runCatching {
        val client = getClient(context)
        RequestExecutor.execute(client, request, handler)
    }.getOrNull()

}

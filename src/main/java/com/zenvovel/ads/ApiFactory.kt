/*
 * Builds Retrofit service proxies that all share one lazily built Retrofit instance and HTTP
 * client.
 */
package com.zenvovel.ads

import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiFactory {

    private val httpClient: OkHttpClient by lazy {
        ClientFactory.create { a(RequestInterceptor) }
    }

    private val retrofit: Retrofit by lazy {
        // A JVM system property overrides the base URL; without it the default host is used.
        Retrofit.Builder()
            .baseUrl(System.getProperty("zenvovel.api.url", "https://api.sdk.example/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build()
    }

    fun <T : Any> create(service: KClass<T>): T = retrofit.create(service.java)
}

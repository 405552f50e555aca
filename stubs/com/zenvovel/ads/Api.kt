// The bundled ad SDK's server API (missing from the first commit, written from ServiceLocator,
// ApiFactory and the request models): the service Retrofit builds, the answer's error, and the
// common fields of every request (BaseRequest, filled by BaseRequestFactory and completed with the
// device's data and, with consent and permission, its latest location by AdRequestDispatcher).
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.identifier.IdentifierManager
import retrofit2.http.Body
import retrofit2.http.POST
import u7.b_2

internal interface ApiService {
    @POST("config")
    suspend fun getConfig(@Body request: BaseRequest): Response<AdConfig>

    @POST("ad")
    suspend fun requestAd(@Body request: AdRequest): Response<AdResponse>

    @POST("consent")
    suspend fun sendConsent(@Body request: ConsentRequest): Response<Any?>
}

/** An error the server answers with. */
data class ApiError(
    @b_2("code") val code: Int? = null,
    @b_2("message") val message: String? = null
)

/** A service of the SDK's server, for its interface [T]. */
internal inline fun <reified T : Any> ApiFactory.create(): T = create(T::class)

internal open class BaseRequest {
    @b_2("advertisingId") var advertisingId: String? = null
    @b_2("advertisingIdType") var advertisingIdType: String? = null
    @b_2("assetKey") var assetKey: String? = null
    @b_2("packageName") var packageName: String? = null
    @b_2("device") var device: DeviceInfo? = null
    @b_2("network") var network: NetworkState? = null
    @b_2("location") var location: Map<String, Any>? = null
    @b_2("sdkVersion") var sdkVersion: String? = null
}

internal object AdRequestDispatcher {
    /** Completes [request] with the common fields and the device's data. */
    suspend fun dispatch(request: BaseRequest, context: Context) {
        BaseRequestFactory.initialize(request, context)
        request.device = runCatching { DeviceInfoCollector.collect(context) }.getOrNull()
        request.network = NetworkStateProvider.getNetworkState(context)
        request.location = LocationProvider2.getLatest(context)
            ?.let { mapOf("latitude" to it.latitude, "longitude" to it.longitude, "time" to it.time) }
        request.sdkVersion = ZenvovelSdk.VERSION
    }
}

internal object AdvertisingIdProvider {
    @Volatile private var userAgent: String? = null

    /** The device's web user agent (read once with a context), else the HTTP agent. */
    fun getUserAgent(context: Context? = null): String? {
        userAgent?.let { return it }
        val agent = context?.let { runCatching { android.webkit.WebSettings.getDefaultUserAgent(it) }.getOrNull() }
        return (agent ?: System.getProperty("http.agent"))?.also { if (agent != null) userAgent = it }
    }
}

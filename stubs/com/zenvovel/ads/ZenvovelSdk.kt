// The bundled ad SDK's core (missing from the first commit, written from the parts it joins):
// the config comes from ConfigCache while it is younger than two hours, else from the server's
// "config" call (then cached, its consent kept and its mediation networks started); an ad request
// is built by AdRequestFactory and sent to the server's "ad" call, whose answer is an ad or an
// error such as "no fill". Outcomes come back on the main thread.
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object ZenvovelSdk {
    const val VERSION = "1.0"

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val configLock = Mutex()

    /** A failure with the SDK's error. */
    class AdException(val error: AdError) : Exception(error.message)

    suspend fun getConfig(context: Context): AdConfig? = configLock.withLock {
        val cache = ConfigCache(context)
        cache.getConfig(false)?.let { return it }
        val fetched = runCatching {
            val request = BaseRequest().also { AdRequestDispatcher.dispatch(it, context) }
            val answer = ServiceLocator.service.getConfig(request)
            checkNotNull(answer.result?.takeIf { answer.success }) { answer.error?.message ?: "No config" }
        }.onFailure { ZenvovelLog.e("Failed to fetch config", it) }.getOrNull()
        if (fetched == null) return cache.getConfig(true)
        cache.saveConfig(fetched)
        fetched.consent?.let { ConsentManager.set(context, it) }
        scope.launch { MediationTask.start(context.applicationContext, fetched) }
        fetched
    }

    suspend fun requestAd(context: Context, adUnitId: String, type: AdType): kotlin.Result<AdResponse> = runCatching {
        val config = getConfig(context)
        if (config?.requiresConsent == true && ConsentManager.get(context) == null) {
            throw AdException(AdError(AdError.INTERNAL_ERROR, "Consent is required"))
        }
        val request = AdRequestFactory.create(context, adUnitId, adUnitId, type)
        val answer = ServiceLocator.service.requestAd(request)
        answer.result?.takeIf { answer.success }
            ?: throw AdException(AdError(answer.error?.code ?: AdError.NO_FILL, answer.error?.message ?: "No fill"))
    }

    fun errorOf(failure: Throwable): AdError = when (failure) {
        is AdException -> failure.error
        is IOException -> AdError(AdError.NETWORK_ERROR, failure.message ?: "Network error")
        else -> AdError(AdError.INTERNAL_ERROR, failure.message ?: failure.toString())
    }
}

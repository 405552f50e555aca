/*
 * Resolves mediation adapters by class name through reflection, caches them, and initializes them
 * under a timeout. loadAdapter fills the adapters map, and initializeAdapter records successful
 * names in initializedNames so later calls for that name return true without running again.
 * initializeAll passes every config to amapRace on the main dispatcher.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

object MediationAdapterRegistry {

    private val initializedNames = mutableSetOf<String>()

    private val adapters = mutableMapOf<String, MediationAdapter>()

    /**
     * Returns the cache map itself rather than a copy, so later loads appear in it.
     */
    val getAdapters: Map<String, MediationAdapter>
        get() = adapters

    fun initialize(context: Context) {
        AppConfig.from(context).mediationKeys?.forEach { name ->
            loadAdapter(name)
        }
    }

    suspend fun initializeAdapter(context: Context, config: NetworkConfig): Boolean {
        if (config.name in initializedNames) return true

        val adapter = loadAdapter(config.name) ?: return false

        // The tag is the simple class name, for example "com.x.FooAdapter" gives "FooAdapter".
        val logger = Logger(config.name.substringAfterLast('.'))
        logger.i("Initializing adapter (version = ${adapter.version}, networkVersion = ${adapter.networkVersion})")

        runCatching {
            // Ten-second cap; a timeout or any thrown error is logged, and the method returns
            // false.
            withTimeout(10_000) { adapter.initialize(context, config.extras ?: emptyExtras()) }
        }.onFailure { e ->
            logger.e("Adapter failed to initialize", e)
        }.onSuccess {
            initializedNames.add(config.name)
            logger.i("Adapter initialized")
            return true
        }

        return false
    }

    suspend fun initializeAll(
        context: Context,
        configs: List<NetworkConfig>,
    ) = configs.amapRace(Dispatchers.Main) { config -> initializeAdapter(context, config) }

    private fun loadAdapter(name: String): MediationAdapter? {
        if (name in adapters) return adapters[name]

        return runCatching {
            // Reads a Kotlin object's static INSTANCE field; a missing class or field, or a wrong
            // type, yields null and an error log.
            Class.forName(name).getField("INSTANCE").get(null) as MediationAdapter
        }.getOrNull()?.also { adapters[name] = it } ?: run {
            ZenvovelLog.e("Adapter not found: $name")
            null
        }
    }

}

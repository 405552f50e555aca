/*
 * Keeps the last AdConfig as JSON in shared preferences, together with the time it was saved, and
 * treats it as stale two hours after saving. getConfig returns the stored config only while it is
 * fresh, unless force is set. Errors are logged and come back as null or false.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ConfigCache(private val context: Context) {

    companion object {
        private val CACHE_TTL by lazy { TimeUnit.HOURS.toMillis(2L) }
    }

    // region Properties

    private val preferences by lazy { PreferencesHelper.getPreferences(context) }

    // endregion

    // region Methods

    fun isExpired() = (Date().time - getConfigTime()) >= CACHE_TTL

    /**
     * When nothing has been saved yet this is 0, so isExpired is true, because the current time
     * minus 0 is far beyond two hours.
     */
    fun getConfigTime() = preferences.getLong("configTime", 0L)

    fun getConfig(force: Boolean): AdConfig? {
        // With force set, the age check is skipped and even an expired config is returned.
        if (!force && isExpired()) return null

        return loadConfig().onFailure {
            ZenvovelLog.e("Failed to load config from cache", it)
        }.getOrNull()
    }

    fun saveConfig(config: AdConfig) = applyEdit {
        putJson("config", config)
        // The timestamp is written in the same edit as the config, so the saved age always matches
        // the stored value.
        putLong("configTime", Date().time)
    }.onFailure {
        ZenvovelLog.e("Failed to save config to cache", it)
    }.isSuccess

    // endregion

    // region Helpers

    private fun applyEdit(block: SharedPreferences.Editor.() -> Unit) = runCatching {
        val editor = preferences.edit()
        editor.block()
        editor.apply()
    }

    /**
     * The inner runCatching turns a missing or unparsable value into a successful null, so
     * getConfig only logs failures that happen outside that block.
     */
    private fun loadConfig() = runCatching {
        val prefs = preferences

        // A stored config that cannot be read or parsed is treated as missing
        runCatching {
            prefs.getString("config", null)?.let {
                Serializer.fromJson<AdConfig>(it, object : x7.a_2<AdConfig>() {}.type)
            }
        }.getOrNull()
    }

    // endregion

}

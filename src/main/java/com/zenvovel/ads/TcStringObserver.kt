/*
 * Mirrors the IAB TC string from the app's default preferences into ConsentManager. initialize
 * registers a change listener once and syncs immediately. Each later change to the TC string key
 * triggers another sync. Any failure is reported as a false return rather than thrown.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences

import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.requireNotEmpty

import java.util.concurrent.atomic.AtomicBoolean

internal object TcStringObserver {

    // region Properties

    private lateinit var context: Context
    private val initialized = AtomicBoolean(false)
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a
     * temporary listener could be collected and stop firing.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener(::handlePreferenceChange)

    // endregion

    // region Initialization

    fun initialize(context: Context): Boolean = runCatching {
        // A second call fails this check, so the listener is registered only once and later calls
        // return false.
        require(initialized.compareAndSet(false, true))

        this.context = context.applicationContext
        // Opens the preferences file named after the package with an "_preferences" suffix, the
        // naming used for the app's default preferences.
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
            .also {
                it.registerOnSharedPreferenceChangeListener(preferenceListener)
                syncTcString(it)
            }
    }.isSuccess

    // endregion

    // region Sync

    private fun handlePreferenceChange(preferences: SharedPreferences, key: String?) {
        if (key == "IABTCF_TCString") syncTcString(preferences)
    }

    private fun syncTcString(preferences: SharedPreferences) = runCatching {
        // Any exception here, from requireNotEmpty or ConsentManager, makes this sync return false
        // instead of propagating.
        val tcString = preferences.getString("IABTCF_TCString", null).requireNotEmpty()
        ZenvovelLog.d("Detected IAB TC string: $tcString")
        ConsentManager.setTcString(context, tcString)
    }.isSuccess

    // endregion

}

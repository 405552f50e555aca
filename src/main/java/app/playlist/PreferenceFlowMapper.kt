/*
 * Turns each preferences snapshot it receives into one setting chosen by kind and emits it to
 * upstream. Each setting has a default for when its key is unset.
 */
package app.playlist

import S1.MutablePreferences
import app.banner.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(private val upstream: FlowCollector<Any?>, private val settings: SettingsViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // If a value is not MutablePreferences, this cast throws ClassCastException and nothing is
        // emitted.
        val preferences = value as MutablePreferences
        when (kind) {
            0 -> {
                val asList = preferences[settings.gridKey] ?: true
                // An unset grid key counts as true and so gives LIST; a stored false gives GRID.
                upstream.emit(if (asList) Preferences.LIST else Preferences.GRID)
            }
            1 -> upstream.emit(preferences[settings.landscapeNoticeHideKey] ?: false)
            2 -> upstream.emit(preferences[settings.landscapeNoticeCountKey] ?: 0)
            3 -> upstream.emit(preferences[settings.themeKey] ?: 0)
            else -> {
                val opened = preferences[settings.landscapeKey] ?: false
                upstream.emit(opened)
            }
        }
    }
}

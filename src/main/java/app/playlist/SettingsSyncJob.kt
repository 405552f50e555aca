/*
 * Passes a SettingsSyncWriter, built from the view model and the given Preferences, to
 * withDataStore on the view model's data store.
 */
package app.playlist

import app.datastore.withDataStore
import app.banner.Preferences
import kotlinx.coroutines.CoroutineScope

internal class SettingsSyncJob(
    private val vm: SettingsViewModel,
    private val settings: Preferences,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.dataStore.withDataStore(SettingsSyncWriter(vm, settings))
    }
}

/*
 * Runs a BoolPreferenceWriter for the view model against its data store.
 */
package app.playlist

import app.datastore.withDataStore

internal class PlaylistRefreshJob(
    private val vm: SettingsViewModel,
) {
    suspend operator fun invoke() {
        vm.dataStore.withDataStore(BoolPreferenceWriter(vm))
    }
}

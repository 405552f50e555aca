/*
 * Hands an IntSettingWriter built from the value to withDataStore on the view model's data store.
 */
package app.playlist

import app.datastore.withDataStore
import kotlinx.coroutines.CoroutineScope

internal class IntSettingJob(
    private val vm: SettingsViewModel,
    private val value: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.dataStore.withDataStore(IntSettingWriter(vm, value))
    }
}

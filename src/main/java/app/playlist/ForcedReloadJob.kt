package app.playlist

import app.datastore.withDataStore
import kotlinx.coroutines.CoroutineScope

internal class ForcedReloadJob(
    private val vm: SettingsViewModel,
    private val force: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Stores force under the landscape key through BooleanPrefWriter.
        vm.dataStore.withDataStore(BooleanPrefWriter(vm, force, null))
    }
}

package app.playlist

import app.datastore.withDataStore
import kotlinx.coroutines.CoroutineScope

internal class ForcedReloadJob(
    private val vm: SettingsViewModel,
    private val force: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Delegates the cache update to ListCacheUpdater, passing force through unchanged.
        vm.dataStore.withDataStore(ListCacheUpdater(vm, force))
    }
}

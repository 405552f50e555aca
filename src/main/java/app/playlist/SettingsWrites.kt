// The settings writes of SettingsViewModel (its setters call these): each runs the first commit's
// job for the setting on the view model's scope, off the main thread.
@file:JvmName("SettingsWrites")

package app.playlist

import androidx.lifecycle.viewModelScope
import app.banner.Preferences
import app.datastore.withDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun hideNotice(viewModel: SettingsViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { PlaylistRefreshJob(viewModel)() }
}

fun setNoticeCount(viewModel: SettingsViewModel, count: Int) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.dataStore.withDataStore(CollectSettingsFlow(viewModel, count)) }
}

fun setTheme(viewModel: SettingsViewModel, theme: Int) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { IntSettingJob(viewModel, theme)(this) }
}

fun setLandscape(viewModel: SettingsViewModel, landscape: Boolean) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { ForcedReloadJob(viewModel, landscape)(this) }
}

fun setViewMode(viewModel: SettingsViewModel, mode: Preferences) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { SettingsSyncJob(viewModel, mode)(this) }
}

/*
 * Builds a CollectSettingsFlow from the settings and categoryId and passes it to dataStore.Y.
 */
package app.playlist

import I5.Y

suspend fun CollectSettingsContinuation(settings: SettingsViewModel, categoryId: Int) {
    settings.dataStore.Y(CollectSettingsFlow(settings, categoryId))
}

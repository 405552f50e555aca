// The app's list view mode under the name app.model.ViewMode: the streams view setting
// app.banner.Preferences (LIST, GRID), which the settings' grid flow emits.
package app.model

typealias ViewMode = app.banner.Preferences

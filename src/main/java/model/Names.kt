// The app's media item under the renamed name model.Playable that PlayerController names: a
// Playable is any media item the player loads (app.model.MediaItem, whose url and headers the
// controller reads through url() and headers(), see app.player.PlayerModels).
package model

typealias Playable = app.model.MediaItem

// The app's model classes under the renamed package "model" that PlayerController names: a
// Playable is any media item the player loads (app.model.MediaItem, whose url and headers the
// controller reads through url() and headers(), see app.player.PlayerModels), a Stream is a live
// channel (app.model.Stream).
package model

typealias Playable = app.model.MediaItem
typealias Stream = app.model.Stream

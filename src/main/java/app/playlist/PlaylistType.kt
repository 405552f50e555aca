// The app's add-playlist form step, missing from the tree: the type choice, the M3U URL form and
// the Xtream (Smarters) server, user and password form.
package app.playlist

enum class PlaylistType { START, M3U, SMARTERS }

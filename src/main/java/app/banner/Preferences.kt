// The app's streams view mode setting, missing from the tree: a list or a grid of cards
// (stored as the boolean "streams_view_grid", true meaning LIST).
package app.banner

enum class Preferences { LIST, GRID }

// The serie view model under the name the TV panels use: app.playlist.PlaylistItemViewModel (the
// serie, its seasons with their episodes and its TMDB details).
package app.viewmodel

typealias EpisodesViewModel = app.playlist.PlaylistItemViewModel

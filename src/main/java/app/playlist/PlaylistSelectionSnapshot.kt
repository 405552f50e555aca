// The home screen's first series page as PlaylistViewModel3 holds it (PlaylistLoadContinuation).
package app.playlist

typealias PlaylistSelectionSnapshot = List<app.model.Serie>

/** A serie of the home screen's next page. */
typealias Serie2Item = app.model.Serie

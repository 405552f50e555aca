// The split view's pane (which player is the primary one) under the short name "a8.c_2": the same
// enum as app.layout.SheetState (PRIMARY, SECONDARY), as app/compose/StateUpdater sets it and the
// split view's layout state holds it.
package a8

typealias c_2 = app.layout.SheetState

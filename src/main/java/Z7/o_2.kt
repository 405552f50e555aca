// The app's media item under the short name "Z7.o_2": the same class as app.model.MediaItem
// (TrackComposables.ItemGrid lists Z7.o_2 items where its renamed twin, ResultKt.ItemGrid, lists
// MediaItem, each followed by the same ad tiles).
package Z7

typealias o_2 = app.model.MediaItem

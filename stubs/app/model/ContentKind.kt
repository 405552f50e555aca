// The kind of a media item (app.model.ContentKind), missing from the tree: the smallest version the
// model classes need (MediaItem, Stream and Link write it to parcels by name). Written by the
// player's developer; the data layer's version, if it has one, replaces this file.
package app.model

enum class ContentKind {
    TV,
    MOVIE,
    SERIE,
    UNSPECIFIED,
}

// The app's content kind under the name app.catalog.ContentType: app.model.ContentKind.
package app.catalog

typealias ContentType = app.model.ContentKind

// The app's category section kind under the name app.catalog.BannerPosition: app.placement.BannerPosition.
package app.catalog

typealias BannerPosition = app.placement.BannerPosition

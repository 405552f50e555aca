// The app's category section kind under the name app.banner.BannerPosition: app.placement.BannerPosition.
package app.banner

typealias BannerPosition = app.placement.BannerPosition

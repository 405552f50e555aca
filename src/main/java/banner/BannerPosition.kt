// The app's category section kind under the name banner.BannerPosition: app.placement.BannerPosition.
package banner

typealias BannerPosition = app.placement.BannerPosition

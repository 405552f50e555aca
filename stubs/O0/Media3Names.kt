// The media3 DRM configuration builder under the short name "O0.G0_2" the app uses (O0 also holds
// other code).
package O0

typealias G0_2 = androidx.media3.common.MediaItem.DrmConfiguration.Builder

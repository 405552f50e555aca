// The name the show listeners of app/ads2 use for PlayerBase's impression count, recordAdShown.
package app.ads2

import app.compose.PlayerBase

fun PlayerBase.recordAdImpression(adUnit: String) = recordAdShown(adUnit)

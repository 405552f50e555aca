// The parser the player reads DASH manifests with (set on the DASH source factory): media3's.
package app.player

import androidx.media3.exoplayer.dash.manifest.DashManifestParser

class StreamManifestParser : DashManifestParser()

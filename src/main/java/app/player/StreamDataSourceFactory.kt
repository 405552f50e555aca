// The data sources the player reads a stream with: HTTP sources that send the stream's user agent
// and the controller's request headers (the item's headers and the device's, through
// PlayerController.addHeaders), asked again for every new source so a changed item's headers are
// sent. [kind] is the stream type it serves: 0 progressive, 1 HLS, 2 DASH; playlists and manifests
// may redirect across http/https.
package app.player

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.hls.HlsDataSourceFactory

class StreamDataSourceFactory(
    @JvmField val userAgent: String,
    @JvmField val controller: PlayerController,
    @JvmField val kind: Int,
) : HlsDataSourceFactory {

    override fun createDataSource(): DataSource {
        val properties = HttpDataSource.RequestProperties()
        controller.addHeaders(properties)
        return DefaultHttpDataSource(
            userAgent,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            kind != 0,
            properties,
        )
    }
}

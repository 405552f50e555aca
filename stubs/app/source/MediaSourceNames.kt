// media3 media source names under the renamed "app.source" names.
package app.source

typealias LoadData = androidx.media3.exoplayer.source.MediaLoadData
typealias LoadInfo = androidx.media3.exoplayer.source.LoadEventInfo
typealias SourceFactory = androidx.media3.exoplayer.source.MediaSource.Factory

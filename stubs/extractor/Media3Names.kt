// media3 extractor outputs under the renamed package "extractor".
package extractor

typealias SeekMap = androidx.media3.extractor.SeekMap
typealias UnseekableSeekMap = androidx.media3.extractor.SeekMap.Unseekable
typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
typealias TrackOutput = androidx.media3.extractor.TrackOutput

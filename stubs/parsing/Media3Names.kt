// The media3 manifest parser interface under the renamed package "parsing".
package parsing

typealias MediaLoader = androidx.media3.exoplayer.upstream.ParsingLoadable.Parser

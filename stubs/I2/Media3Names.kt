// The media3 upstream classes under the short names "I2" the app uses (I2 also holds other code).
package I2

typealias f_2 = androidx.media3.exoplayer.upstream.DefaultAllocator
typealias q_2 = androidx.media3.exoplayer.upstream.ParsingLoadable.Parser

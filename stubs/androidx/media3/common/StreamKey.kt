// Stand-in for media3's StreamKey: one stream of a manifest by period, group and stream index.
package androidx.media3.common

data class StreamKey(@JvmField val periodIndex: Int, @JvmField val groupIndex: Int, @JvmField val streamIndex: Int)

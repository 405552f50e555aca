// Stand-in for media3's DefaultLoadControl (the app's s2.i_2): the buffer durations and size target
// the app configures, checked the way the library checks them (a() asserts one value is not below
// another). The stand-in player buffers nothing, so the values are only kept.
package androidx.media3.exoplayer

import androidx.media3.exoplayer.upstream.DefaultAllocator

class DefaultLoadControl(
    @JvmField val allocator: DefaultAllocator,
    @JvmField val minBufferMs: Int,
    @JvmField val maxBufferMs: Int,
    @JvmField val bufferForPlaybackMs: Int,
    @JvmField val bufferForPlaybackAfterRebufferMs: Int,
    @JvmField val targetBufferBytes: Int,
    @JvmField val prioritizeTimeOverSizeThresholds: Boolean
) {
    init {
        a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0")
        a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0")
        a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs")
        a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs")
    }

    companion object {
        /** Throws unless [value1] >= [value2] (assertGreaterOrEqual). */
        @JvmStatic
        fun a(value1: Int, value2: Int, name1: String, name2: String) {
            require(value1 >= value2) { "$name1 cannot be less than $name2" }
        }
    }
}

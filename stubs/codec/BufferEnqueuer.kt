// media3's MediaCodecBufferEnqueuer under the renamed package "codec": what queues input buffers
// into a MediaCodec for a codec adapter.
package codec

import android.media.MediaCodec
import android.os.Bundle

interface BufferEnqueuer {
    fun start()
    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int)
    fun queueSecureInputBuffer(index: Int, offset: Int, info: MediaCodec.CryptoInfo, presentationTimeUs: Long, flags: Int)
    fun setParameters(parameters: Bundle)
    fun flush()
    fun shutdown()
    fun waitUntilQueueingComplete()
    fun maybeThrowException()
}

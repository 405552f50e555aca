// media3's synchronous MediaCodec buffer enqueuer under the renamed package "wrappers": queues each
// input buffer straight into the codec on the calling thread. The second argument is the variant
// number the app passes.
package wrappers

import android.media.MediaCodec
import android.os.Bundle
import codec.BufferEnqueuer

class CodecWrapper(private val codec: MediaCodec, @JvmField val kind: Int) : BufferEnqueuer {
    override fun start() {}

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) =
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)

    override fun queueSecureInputBuffer(index: Int, offset: Int, info: MediaCodec.CryptoInfo, presentationTimeUs: Long, flags: Int) =
        codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags)

    override fun setParameters(parameters: Bundle) = codec.setParameters(parameters)

    override fun flush() {}

    override fun shutdown() {}

    override fun waitUntilQueueingComplete() {}

    override fun maybeThrowException() {}
}

// media3's asynchronous MediaCodec adapter under the renamed package "codec": the codec
// configuration (codec name, format MIME type, MediaFormat, surface, crypto), the factory that
// creates an adapter for one (CodecAdapterFactory), the threads the adapter runs on
// (ThreadSupplier: kind 0 the callback thread, 1 the queueing thread, named after the track type),
// the buffer enqueuer that queues input buffers from the queueing thread, and the adapter itself
// (initialize configures and starts the codec; release stops everything).
package codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import base.ValueSupplier
import java.util.concurrent.CountDownLatch

class CodecConfiguration(
    @JvmField val codecInfo: CodecInfo,
    @JvmField val format: FormatInfo,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?,
) {
    class CodecInfo(@JvmField val name: String)

    class FormatInfo(@JvmField val mimeType: String?)
}

interface CodecAdapterFactory {
    fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter
}

class ThreadSupplier(@JvmField val trackType: Int, @JvmField val kind: Int) : ValueSupplier {
    override fun get(): Any? {
        val prefix = if (kind == 0) "ExoPlayer:MediaCodecAsyncAdapter:" else "ExoPlayer:MediaCodecQueueingThread:"
        val type = when (trackType) {
            1 -> "Audio"
            2 -> "Video"
            else -> "Unknown($trackType)"
        }
        return HandlerThread(prefix + type)
    }
}

class AsyncBufferEnqueuer(private val codec: MediaCodec, private val thread: HandlerThread) : BufferEnqueuer {
    private var handler: Handler? = null
    @Volatile private var error: RuntimeException? = null

    override fun start() {
        if (handler == null) {
            thread.start()
            handler = Handler(thread.looper)
        }
    }

    private fun post(action: () -> Unit) {
        val target = handler ?: throw IllegalStateException("enqueuer not started")
        target.post {
            try {
                action()
            } catch (e: RuntimeException) {
                error = e
            }
        }
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        maybeThrowException()
        post { codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags) }
    }

    override fun queueSecureInputBuffer(index: Int, offset: Int, info: MediaCodec.CryptoInfo, presentationTimeUs: Long, flags: Int) {
        maybeThrowException()
        // Unlike media3's enqueuer, which copies the crypto info into its own message before
        // posting, this stub posts the caller's CryptoInfo itself, so changes made before the
        // queueing thread runs reach the codec.
        post { codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags) }
    }

    override fun setParameters(parameters: Bundle) {
        maybeThrowException()
        post { codec.setParameters(parameters) }
    }

    override fun flush() {
        handler?.removeCallbacksAndMessages(null)
        waitUntilQueueingComplete()
    }

    override fun shutdown() {
        flush()
        thread.quit()
        handler = null
    }

    override fun waitUntilQueueingComplete() {
        val target = handler ?: return
        val done = CountDownLatch(1)
        target.post { done.countDown() }
        done.await()
    }

    override fun maybeThrowException() {
        error?.let {
            error = null
            throw it
        }
    }
}

class AsyncCodecAdapter(
    @JvmField val codec: MediaCodec,
    private val callbackThread: HandlerThread,
    @JvmField val enqueuer: BufferEnqueuer,
) {
    private var released = false

    fun release() {
        if (released) return
        released = true
        try {
            enqueuer.shutdown()
            codec.stop()
        } finally {
            codec.release()
            callbackThread.quit()
        }
    }

    companion object {
        @JvmStatic
        fun initialize(adapter: AsyncCodecAdapter, mediaFormat: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            // Unlike media3, whose adapter registers its MediaCodec callback on the callback
            // thread before configure, this stub only starts that thread and sets no MediaCodec
            // callback on the codec.
            adapter.callbackThread.start()
            adapter.codec.configure(mediaFormat, surface, crypto, flags)
            adapter.enqueuer.start()
            adapter.codec.start()
        }
    }
}

// media3 video renderer pieces under the renamed package "video": the renderer's event dispatcher
// (handler and the player's component listener), the frame listener a renderer's frame callbacks
// come through, the renderer state the merged code updates, and the task that reports the first
// rendered frame to the player.
package video

import android.os.Handler
import androidx.media3.exoplayer.ComponentListener

class RendererEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: ComponentListener)

interface FrameListener {
    fun onFirstFrameRendered()
    fun onFrameDropped()
}

class VideoRenderer(@JvmField val eventDispatcher: RendererEventDispatcher) {
    @JvmField var outputSurface: Any? = null
    @JvmField var renderedFirstFrame: Boolean = false
    @JvmField var droppedFrames: Int = 0
    @JvmField var consecutiveDroppedFrameCount: Int = 0
    @JvmField var droppedInputBufferCount: Int = 0

    /** Counts dropped input buffers and dropped decoder buffers (frames). */
    fun updateDroppedCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        this.droppedInputBufferCount += droppedInputBufferCount
        val dropped = droppedInputBufferCount + droppedDecoderBufferCount
        droppedFrames += dropped
        consecutiveDroppedFrameCount += dropped
    }
}

class RenderedFirstFrameTask(
    private val dispatcher: RendererEventDispatcher,
    private val output: Any?,
    private val renderTimeMs: Long
) : Runnable {
    override fun run() = dispatcher.listener.onRenderedFirstFrame(output, renderTimeMs)
}

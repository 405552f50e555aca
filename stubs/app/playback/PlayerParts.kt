// Stand-ins for media3 player parts under the renamed "app.playback" names: the renderers factory
// (no renderer is made here), a decoder's frame counters, and a player state holder (its state's
// media metadata).
package app.playback

import androidx.media3.common.MediaMetadata

interface RendererFactory

class DecoderCounters {
    @JvmField var droppedFrames: Int = 0
    @JvmField var renderedFrames: Int = 0
}

class PlayerStateHolder(@JvmField val state: State) {
    class State(@JvmField val metadata: MediaMetadata)
}

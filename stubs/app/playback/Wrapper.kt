// Stand-in for a media3 event dispatcher's listener wrapper under the renamed "app.playback" name:
// the listener told of an event for a window index and a period.
package app.playback

import app.media.SourceId

class Wrapper(@JvmField val eventListener: EventListener) {
    fun interface EventListener {
        fun onEvent(windowIndex: Int?, sourceId: SourceId, value: Int)
    }
}

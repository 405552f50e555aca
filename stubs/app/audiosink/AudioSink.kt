// Stand-ins for media3's audio renderer pieces under the renamed "app.audiosink" names: the renderer
// (its event dispatcher), an audio track's configuration, and the event task (kind 1: the audio
// track was initialized, told to the analytics listeners).
package app.audiosink

import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.audio.EventDispatcher

class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher)

class AudioTrackConfig(
    @JvmField val encoding: Int,
    @JvmField val sampleRate: Int,
    @JvmField val channelConfig: Int,
    @JvmField val tunneling: Boolean,
    @JvmField val offload: Boolean,
    @JvmField val bufferSize: Int,
)

class AudioEventTask(@JvmField val dispatcher: EventDispatcher, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val collector = dispatcher.listener.player.analyticsCollector
                val eventTime = collector.readingPeriodEventTime()
                val config = value as AudioTrackConfig
                collector.sendEvent(eventTime, EVENT_AUDIO_TRACK_INITIALIZED) { l: AnalyticsListener -> l.onAudioTrackInitialized(eventTime, config) }
            }
            else -> throw IllegalArgumentException("audio event kind $kind")
        }
    }

    private companion object {
        const val EVENT_AUDIO_TRACK_INITIALIZED = 1031
    }
}

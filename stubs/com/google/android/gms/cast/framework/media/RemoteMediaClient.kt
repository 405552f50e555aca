// Stand-in for the Cast framework's RemoteMediaClient (com.google.android.gms.cast.framework.media):
// the media control of a Cast session. There is no receiver to play anything: it records each
// request and command it is sent and keeps the state a receiver would report (the loaded item,
// playing or paused, the position, which moves with the clock while playing).
package com.google.android.gms.cast.framework.media

import android.os.SystemClock
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions

class RemoteMediaClient internal constructor() {

    /** Told when the receiver's state changes; does nothing unless overridden. */
    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    private val lock = Any()
    private val callbacks = ArrayList<Callback>()
    private val sent = ArrayList<String>()
    private val loads = ArrayList<MediaLoadRequestData>()
    private var state = PLAYER_STATE_IDLE
    private var positionAtMark = 0L
    private var markTime = 0L
    private var info: MediaInfo? = null

    /** Every request and command sent, in order ("load <url>", "play", "pause", "seek <ms>", "stop"). */
    val commands: List<String> get() = synchronized(lock) { ArrayList(sent) }

    /** Every load request sent, in order. */
    val loadRequests: List<MediaLoadRequestData> get() = synchronized(lock) { ArrayList(loads) }

    /** The loaded item, or null when none is loaded or it was stopped. */
    val mediaInfo: MediaInfo? get() = synchronized(lock) { info }

    /** One of the PLAYER_STATE values. */
    val playerState: Int get() = synchronized(lock) { state }

    val isPlaying: Boolean get() = playerState == PLAYER_STATE_PLAYING

    val isPaused: Boolean get() = playerState == PLAYER_STATE_PAUSED

    /** The position in milliseconds, moved on by the time spent playing since the last change. */
    val approximateStreamPosition: Long
        get() = synchronized(lock) {
            if (state == PLAYER_STATE_PLAYING) positionAtMark + (SystemClock.elapsedRealtime() - markTime) else positionAtMark
        }

    /** The item's length in milliseconds; the sender gives none and there is no receiver to measure it. */
    val streamDuration: Long get() = synchronized(lock) { if (info == null) 0L else UNKNOWN_DURATION }

    fun load(request: MediaLoadRequestData) = change("load ${request.mediaInfo?.contentId}") {
        loads.add(request)
        info = request.mediaInfo
        positionAtMark = 0L
        if (request.autoplay) PLAYER_STATE_PLAYING else PLAYER_STATE_PAUSED
    }

    fun play() = change("play") { if (info == null) state else PLAYER_STATE_PLAYING }

    fun pause() = change("pause") { if (info == null) state else PLAYER_STATE_PAUSED }

    fun stop() = change("stop") {
        info = null
        positionAtMark = 0L
        PLAYER_STATE_IDLE
    }

    fun seek(options: MediaSeekOptions) = change("seek ${options.position}") {
        if (info != null) positionAtMark = maxOf(0L, options.position)
        state
    }

    fun registerCallback(callback: Callback) {
        synchronized(lock) { if (callback !in callbacks) callbacks.add(callback) }
    }

    fun unregisterCallback(callback: Callback) {
        synchronized(lock) { callbacks.remove(callback) }
    }

    /** The session ended: nothing is loaded any more. */
    internal fun end() = change(null) {
        info = null
        positionAtMark = 0L
        PLAYER_STATE_IDLE
    }

    /** Records [command], applies [update] (which returns the new state) and tells the callbacks. */
    private fun change(command: String?, update: () -> Int) {
        val toTell = synchronized(lock) {
            if (command != null) sent.add(command)
            positionAtMark = approximateStreamPosition
            markTime = SystemClock.elapsedRealtime()
            state = update()
            ArrayList(callbacks)
        }
        toTell.forEach { it.onStatusUpdated() }
    }

    companion object {
        const val PLAYER_STATE_IDLE = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSED = 3
        const val UNKNOWN_DURATION = -1L
    }
}

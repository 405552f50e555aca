package app.player

import android.content.Context

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_AUTHENTICATION_EXPIRED
import androidx.media3.common.PlaybackException.ERROR_CODE_BAD_VALUE
import androidx.media3.common.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
import androidx.media3.common.PlaybackException.ERROR_CODE_CONCURRENT_STREAM_LIMIT
import androidx.media3.common.PlaybackException.ERROR_CODE_CONTENT_ALREADY_PLAYING
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_INIT_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED
import androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED
import androidx.media3.common.PlaybackException.ERROR_CODE_DISCONNECTED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR
import androidx.media3.common.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED
import androidx.media3.common.PlaybackException.ERROR_CODE_END_OF_PLAYLIST
import androidx.media3.common.PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK
import androidx.media3.common.PlaybackException.ERROR_CODE_INVALID_STATE
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_NO_PERMISSION
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE
import androidx.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED
import androidx.media3.common.PlaybackException.ERROR_CODE_NOT_AVAILABLE_IN_REGION
import androidx.media3.common.PlaybackException.ERROR_CODE_NOT_SUPPORTED
import androidx.media3.common.PlaybackException.ERROR_CODE_PARENTAL_CONTROL_RESTRICTED
import androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED
import androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
import androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED
import androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
import androidx.media3.common.PlaybackException.ERROR_CODE_PERMISSION_DENIED
import androidx.media3.common.PlaybackException.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED
import androidx.media3.common.PlaybackException.ERROR_CODE_REMOTE_ERROR
import androidx.media3.common.PlaybackException.ERROR_CODE_SETUP_REQUIRED
import androidx.media3.common.PlaybackException.ERROR_CODE_SKIP_LIMIT_REACHED
import androidx.media3.common.PlaybackException.ERROR_CODE_TIMEOUT
import androidx.media3.common.PlaybackException.ERROR_CODE_UNSPECIFIED
import androidx.media3.common.PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED
import androidx.media3.common.PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED

import l2.C_2
import l2.F_2
import l2.H_2
import l2.I_2
import l2.J_2
import l2.K_2
import l2.L_2
import l2.X_2
import l2.Z_2
import l2.b0_2
import l2.z_2

import n2.c_2

/**
 * state is shared with the rest of the player and is written from several callbacks here; context
 * is used only to look up the fallback audio track name.
 */
class PlayerEventListener(
    private val state: PlayerController,
    private val context: Context
) : K_2 {

    /**
     * Left empty, like most overrides here; only m, D, I, o and M have bodies.
     */
    override fun J(p0: X_2) {
    }

    override fun C(p0: PlaybackException) {
    }

    override fun k(p0: C_2) {
    }

    override fun F(p0: Int, p1: Int) {
    }

    /**
     * Any value of p0 other than 2 sends false, and nothing is sent while PlaybackState is null.
     */
    override fun m(p0: Int) {
        // 2 is the buffering state
        state.PlaybackState?.invoke(p0 == 2)
    }

    override fun y() {
    }

    override fun v(reason: Int) {
    }

    override fun f(mediaItem: H_2) {
    }

    override fun w(timeline: z_2, reason: Int) {

    }

    /**
     * Only errors arriving here start recovery; C also receives a PlaybackException but ignores
     * it.
     */
    override fun D(error: PlaybackException) {
        checkAndRePlay(error)

    }

    /**
     * Chooses a recovery step from the error code and the current retryCount, and reloads the
     * stream through PlayerController.loadStream.
     */
    private fun checkAndRePlay(error: PlaybackException)
    {

        // If stream is null, do nothing
        val stream = state.stream ?: return
        // The stack trace is logged before any recovery step, including for the behind-live-window
        // case.
        error.printStackTrace()
        // Only the behind-live-window code is handled on its own; every other code, custom codes
        // included, goes through the retry countdown.
        when (error.a) {
            // This branch never touches retryCount, so repeated behind-live-window errors never
            // reach authTokenProvider.
            ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                // If exoPlayer is null, neither call on the player is made and the error is only
                // logged.
                state.exoPlayer?.let { player ->
                    player.q(C.TIME_UNSET,player.G(),false)
                }
                state.exoPlayer?.W()
            }
            else -> {

                state.retryCount -= 1
                // A value of 3 or more after the decrement matches no branch, so that error causes
                // no reload at all.
                when (state.retryCount){
                    0,2 -> {
                        state.loadStream(stream)
                    }
                    1 -> {
                        // The type is detected again from the stream URL on every pass through
                        // this branch, not remembered from the first load.
                        val streamType = PlayerController.detectStreamType(stream.getUrl())
                        when (streamType) {
                            // Only the progressive and HLS types get a fallback load with an
                            // explicit type and isFallback set; any other detected type is
                            // reloaded the same way as in the 0 and 2 steps.
                            StreamType.PROGRESSIVE -> state.loadStream(stream, StreamType.PROGRESSIVE, isFallback = true)
                            StreamType.HLS -> state.loadStream(stream, StreamType.HLS, isFallback = true)
                            else -> state.loadStream(stream)
                        }
                    }
                    else -> if (state.retryCount < 0) {
                        // The count is reset before the provider is called, so the next error
                        // begins a new cycle at 2 even if the provider triggers a reload.
                        state.retryCount = 3
                        // If authTokenProvider is null, the countdown still resets but nothing is
                        // notified.
                        state.authTokenProvider?.invoke(getErrorCodeName(error))
                    }
                }
            }
        }
    }


    /**
     * Turns error.a into the text name of the matching ERROR_CODE constant, for use as the message
     * sent to authTokenProvider.
     */
    private fun getErrorCodeName(error: PlaybackException): String {
        val constantName = when (error.a) {
            ERROR_CODE_AUTHENTICATION_EXPIRED -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
            ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
            ERROR_CODE_CONCURRENT_STREAM_LIMIT -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
            ERROR_CODE_PARENTAL_CONTROL_RESTRICTED -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
            ERROR_CODE_NOT_AVAILABLE_IN_REGION -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
            ERROR_CODE_CONTENT_ALREADY_PLAYING -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
            ERROR_CODE_END_OF_PLAYLIST -> "ERROR_CODE_END_OF_PLAYLIST"
            ERROR_CODE_SETUP_REQUIRED -> "ERROR_CODE_SETUP_REQUIRED"
            ERROR_CODE_SKIP_LIMIT_REACHED -> "ERROR_CODE_SKIP_LIMIT_REACHED"
            ERROR_CODE_BAD_VALUE -> "ERROR_CODE_BAD_VALUE"
            ERROR_CODE_DISCONNECTED -> "ERROR_CODE_DISCONNECTED"
            ERROR_CODE_INVALID_STATE -> "ERROR_CODE_INVALID_STATE"
            ERROR_CODE_NOT_SUPPORTED -> "ERROR_CODE_NOT_SUPPORTED"
            ERROR_CODE_PERMISSION_DENIED -> "ERROR_CODE_PERMISSION_DENIED"
            ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
            ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
            ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
            ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
            ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
            ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
            ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
            ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
            ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
            ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
            ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
            ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
            ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
            ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
            ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
            ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
            ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
            ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
            ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
            ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
            ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
            ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
            ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
            ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
            ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
            ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
            ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
            ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
            ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
            ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
            ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
            ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
            ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
            ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
            ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
            ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
            ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
            ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
            ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
            else -> {
                // Unmatched codes at or above CUSTOM_ERROR_CODE_BASE are reported as custom; any
                // other unmatched code is reported as invalid.
                if (error.a >= PlaybackException.CUSTOM_ERROR_CODE_BASE) {
                    "custom error code"
                } else {
                    "invalid error code"
                }
            }
        }
        return constantName
    }

    override fun p(p0: I_2) {
    }

    /**
     * Reacts to a reported video size by ending the retry countdown and updating which video track
     * entry is marked selected.
     */
    override fun I(videoSize: b0_2) {
        val height = videoSize.b
        val width = videoSize.a
        // A 0 by 0 report changes nothing; one non-zero side is enough to count as real video
        // output.
        if (width != 0 || height != 0) {
            // Any frame size report counts as a successful start, so later errors start the
            // countdown again from 3.
            state.retryCount = 3
            if (state.videoTracks.size > 0) {
                // Exactly the entries whose width and height both match are selected; for a 1280
                // by 720 report with entries of 1920 by 1080 and 1280 by 720, only the second is
                // marked, and if none match, all are cleared.
                state.videoTracks.forEach { videoTrackInfo ->
                    videoTrackInfo.isSelected = (videoTrackInfo.width == width && videoTrackInfo.height == height)
                }
            }
        }
    }

    override fun l(playbackSpeed: Float) {
    }

    override fun g(cues: c_2) {
    }

    override fun z(p0: Boolean) {
    }

    /**
     * Rebuilds state.audioTracks and state.videoTracks from the groups in p0.a each time it is
     * called.
     */
    override fun o(p0: Z_2) {
        // Both lists are cleared first, so repeated calls replace the entries instead of adding
        // duplicates.
        state.videoTracks.clear()
        state.audioTracks.clear()
        for (group in p0.a) {
            val trackGroup = group.b
            val trackType = trackGroup.c
            // Indices run from 0 until group.a, and the same i is used to read both group.e and
            // trackGroup.d.
            for (i in 0 until group.a) {
                val isSelected = group.e[i]
                val format = trackGroup.d[i]
                when (trackType) {
                    C.TRACK_TYPE_AUDIO -> {
                        // When format.d is null, the name comes from the default_track_name string
                        // resource, so several unnamed tracks can share the same name.
                        val trackName = format.d ?: context.getString(R.string.default_track_name)
                        state.audioTracks.add(
                            AudioTrackInfo(
                                name = trackName,
                                group = trackGroup,
                                index = i,
                                isSelected = isSelected
                            )
                        )
                    }
                    C.TRACK_TYPE_VIDEO -> {
                        state.videoTracks.add(
                            VideoTrackInfo(
                                id = format.a,
                                width = format.t,
                                height = format.u,
                                group = trackGroup,
                                index = i
                            )
                        )
                    }

                }
            }
        }
    }

    override fun B(repeatMode: Int, shuffleModeEnabled: Boolean) {
    }

    override fun j(p0: Int, p1: Boolean) {
    }

    override fun x(p0: Int) {
    }

    override fun A(p0: MutableList<Any?>) {
    }

    override fun i(isPlaying: Boolean) {
    }

    /**
     * Writes the flag straight into the shared isLoading holder, with no debounce or merging with
     * the buffering flag sent in m.
     */
    override fun M(loading: Boolean) {
        state.isLoading.value = loading
    }

    override fun r(p0: Boolean) {
    }

    override fun b(p0: F_2) {
    }

    override fun q(p0: J_2) {
    }

    override fun E(p0: Int, p1: L_2, p2: L_2) {
    }

    override fun a(p0: Int) {
    }

}

// Stand-in for media3's ExoPlaybackException: a PlaybackException raised by the (stand-in) ExoPlayer,
// with the kind of part that failed (source, renderer, unexpected, remote).
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;
import java.io.IOException;

public final class ExoPlaybackException extends PlaybackException {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;
    public static final int TYPE_REMOTE = 3;

    public final int type;

    private ExoPlaybackException(int type, String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_SOURCE, "Source error", cause, errorCode);
    }

    public static ExoPlaybackException createForRenderer(Throwable cause, int errorCode) {
        return new ExoPlaybackException(TYPE_RENDERER, "Renderer error", cause, errorCode);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, "Unexpected runtime error", cause, errorCode);
    }

    public static ExoPlaybackException createForRemote(String message) {
        return new ExoPlaybackException(TYPE_REMOTE, message, null, ERROR_CODE_REMOTE_ERROR);
    }

    /** The error a caller asks the stand-in player to fail with, typed by its error code's range. */
    public static ExoPlaybackException createForCode(int errorCode, String message) {
        int type;
        if (errorCode >= 2000 && errorCode < 4000) {
            type = TYPE_SOURCE;
        } else if (errorCode >= 4000 && errorCode < 6000) {
            type = TYPE_RENDERER;
        } else if (errorCode < 0) {
            type = TYPE_REMOTE;
        } else {
            type = TYPE_UNEXPECTED;
        }
        return new ExoPlaybackException(type, message, null, errorCode);
    }
}

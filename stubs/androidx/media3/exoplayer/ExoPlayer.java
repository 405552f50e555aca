// Stand-in for media3's ExoPlayer interface and ExoPlayer.Builder (the app's s2.m_2). The builder
// keeps the suppliers of the media source factory (d), track selector (e) and load control (f)
// that the app sets field by field, and u once it is built. The interface carries the real-named
// Player calls; written in Java so Kotlin callers can use both call and property syntax.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import java.util.function.Supplier;

public interface ExoPlayer extends Player {

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void play();

    void pause();

    void seekTo(long positionMs);

    void stop();

    void release();

    float getVolume();

    void setVolume(float volume);

    PlaybackException getPlayerError();

    Tracks getCurrentTracks();

    void addListener(Player.Listener listener);

    void removeListener(Player.Listener listener);

    Timeline getCurrentTimeline();

    int getCurrentMediaItemIndex();

    DefaultTrackSelector.Parameters getTrackSelectionParameters();

    void setTrackSelectionParameters(DefaultTrackSelector.Parameters parameters);

    void setMediaSource(MediaSource mediaSource);

    void prepare();

    final class Builder {
        public final Context context;
        public Looper looper;
        /** Supplier of the MediaSource.Factory. */
        public Supplier<?> d;
        /** Supplier of the track selector. */
        public Supplier<?> e;
        /** Supplier of the load control. */
        public Supplier<?> f;
        /** Set once the builder has been used. */
        public boolean u;

        public Builder(Context context) {
            this.context = context;
            this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }

        public ExoPlayer build() {
            if (u) throw new IllegalStateException("The builder was already used");
            u = true;
            return new ExoPlayerImpl(this);
        }
    }
}

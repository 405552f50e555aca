// Stand-in for media3's PlayerView: a FrameLayout holding the player and a content frame sized to
// the video's aspect ratio under the view's resize mode. It draws no video; it follows the
// player's video size through the player's listeners.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private Player player;
    private final Player.Listener videoSizeListener = new Player.Listener() {
        @Override
        public void I(VideoSize videoSize) {
            updateAspectRatio(videoSize);
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return player;
    }

    /** Shows [player]; the view follows its video size until another player is set. */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player instanceof ExoPlayer) {
            ((ExoPlayer) this.player).removeListener(videoSizeListener);
        }
        this.player = player;
        if (player instanceof ExoPlayer) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            exoPlayer.addListener(videoSizeListener);
            if (exoPlayer instanceof androidx.media3.exoplayer.ExoPlayerImpl) {
                VideoSize size = ((androidx.media3.exoplayer.ExoPlayerImpl) exoPlayer).getVideoSize();
                if (size != null) {
                    updateAspectRatio(size);
                }
            }
        }
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    /** One of AspectRatioFrameLayout's RESIZE_MODE_* values. */
    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public AspectRatioFrameLayout getContentFrame() {
        return contentFrame;
    }

    private void updateAspectRatio(VideoSize videoSize) {
        contentFrame.setAspectRatio(
            videoSize.a == 0 || videoSize.b == 0 ? 0f : (float) videoSize.a / videoSize.b);
    }
}

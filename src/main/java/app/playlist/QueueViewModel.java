package app.playlist;

import app.model.MediaItem;

/**
 * Holds three live data values, each exposed under a second name that refers to the same object.
 */
public final class QueueViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.F_2 primary = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 primaryView = this.primary;
    public final androidx.lifecycle.F_2 secondary = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 secondaryView = this.secondary;
    public final androidx.lifecycle.F_2 tertiary = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 tertiaryView = this.tertiary;
    /** The playlist of the item being played (0 for none); VOD progress is saved under it. */
    public final java.util.concurrent.atomic.AtomicInteger playlistIdFlow = new java.util.concurrent.atomic.AtomicInteger();
    /** The item the player screen shows; cleared when the screen goes. */
    public final androidx.lifecycle.F_2 current = new androidx.lifecycle.F_2();

    /** The item the player opens with: it goes to the primary player and becomes the current one. */
    public final void setMedia(MediaItem item) {
        this.primary.f(item);
        this.current.f(item);
    }

    public final void setCurrent(MediaItem item) {
        this.current.f(item);
    }

    /**
     * Only primary and secondary have posting methods; tertiary is never set by this class.
     */
    public final void postPrimary(MediaItem item) {
        this.primary.f(item);
    }

    public final void postSecondary(MediaItem item) {
        this.secondary.f(item);
    }
}

/*
 * Holds the playlist list for PlaylistViewModel2 and starts PlaylistJobs work in the view model's
 * scope on Ia.O_2.b. playlists and playlistsMutable name one object. The constructor starts a load
 * at once, and removePlaylist both launches a delete job and, straight away, drops the playlist
 * from the list it holds.
 */
package app.playlist;

import app.dispatch2.ActionDispatcher;
import com.rallerel.model.Playlist;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistViewModel2 extends androidx.lifecycle.ViewModel {
    public final ActionDispatcher repository;
    public final androidx.lifecycle.F_2 playlists;
    public final androidx.lifecycle.F_2 playlistsMutable;

    public PlaylistViewModel2(ActionDispatcher repository) {
        this.repository = repository;
        // The list starts as null, and removePlaylist treats null as having no list yet.
        this.playlistsMutable = new androidx.lifecycle.F_2(null);
        this.playlists = this.playlistsMutable;
        // The load is started last, so both fields are already set when the job is launched.
        loadPlaylists();
    }

    public final void loadPlaylists() {
        Ia.F_2.z(androidx.lifecycle.S_2.k(this), Ia.O_2.b, 0, PlaylistJobs.load(this), 2);
    }

    public final void updatePlaylistFlag(int playlistId, boolean isDefault, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        Ia.F_2.z(androidx.lifecycle.S_2.k(this), Ia.O_2.b, 0, PlaylistJobs.setDefault(this, playlistId, isDefault, onComplete), 2);
    }

    public final void removePlaylist(int playlistId, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        Ia.F_2.z(androidx.lifecycle.S_2.k(this), Ia.O_2.b, 0, PlaylistJobs.delete(this, playlistId, onComplete), 2);
        // This filtering happens now, in the calling thread, and does not wait for the delete job
        // above to finish.
        androidx.lifecycle.F_2 playlistsData = this.playlistsMutable;
        List list = (List) playlistsData.d();
        Object remaining;
        if (list != null) {
            Iterable current = list;
            ArrayList filtered = new ArrayList();
            remaining = filtered;
            for (Object element : current) {
                Playlist it = (Playlist) element;
                // Every entry with a matching id is dropped: ids [1, 2, 1] with playlistId 1 leave
                // [2]. An unknown id leaves a new list with all entries.
                boolean keep = it.getId() != playlistId;
                if (keep) {
                    filtered.add(element);
                }
            }
        } else {
            // With no list held yet, ma.u_2.a is passed on in place of the null.
            remaining = ma.u_2.a;
        }
        playlistsData.f(remaining);
    }
}

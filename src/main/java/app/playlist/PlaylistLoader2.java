/*
 * Loads the playlist chosen in PlaylistSelectionViewModel. It clears PlaylistCache's three cached
 * lists, looks up the playlist by the request's playlistId through ActionDispatcher, then launches
 * SelectedPlaylistPoster to hand the result on. create keeps invoke's scope argument in value, and
 * invokeSuspend reads it back.
 */
package app.playlist;

import app.dispatch2.ActionDispatcher;
import app.model.PlaylistCache;
import com.rallerel.model.Playlist;

public final class PlaylistLoader2 extends ra.j_2 implements ya.e_2 {
    public Object value;
    public final ActionDispatcher repository;
    public final PlaylistSelectionViewModel request;

    public PlaylistLoader2(ActionDispatcher actionDispatcher, PlaylistSelectionViewModel playlistSelectionViewModel, pa.d_2 continuation) {
        super(2, continuation);
        this.repository = actionDispatcher;
        this.request = playlistSelectionViewModel;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        PlaylistLoader2 playlistLoader2 = new PlaylistLoader2(this.repository, this.request, continuation);
        playlistLoader2.value = obj;
        return playlistLoader2;
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaylistLoader2) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // Precondition: create has stored the scope. An instance made by the constructor alone has
        // null here.
        Ia.D_2 coroutineScope = (Ia.D_2) this.value;
        // Drop the cached data before a playlist is loaded.
        PlaylistCache.cachedLive = null;
        PlaylistCache.cachedVod = null;
        PlaylistCache.cachedSeries = null;
        // The caches are cleared whatever this lookup returns. The playlistId is read from the
        // request at this moment, not when the step was built.
        Playlist playlist = this.repository.findPlaylistById(this.request.playlistId);
        Pa.d_2 defaultDispatcher = Ia.O_2.a;
        // The poster is launched in the scope that invoke received, so it lives and is cancelled
        // with that scope. The lookup result goes to it unchanged, even when no playlist matches.
        Ia.F_2.z(coroutineScope, Na.m_2.a, 0, new SelectedPlaylistPoster(playlist, this.request, null), 2);
        return la.z_2.a;
    }
}

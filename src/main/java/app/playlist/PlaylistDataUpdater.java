/*
 * Publishes a detail screen's data to ItemDetailViewModel: the Movie goes to the holder from
 * getItem(), and the TmdbMovie goes to the holder from getDetails(). create and invoke copy the
 * owner and both values onto a new instance before invokeSuspend runs.
 */
package app.playlist;

import app.model.Movie;
import app.model.TmdbMovie;

public final class PlaylistDataUpdater extends ra.j_2 implements ya.e_2 {
    public final ItemDetailViewModel owner;
    public final Movie items;
    public final TmdbMovie playlists;

    public PlaylistDataUpdater(ItemDetailViewModel itemDetailViewModel, Movie movie, TmdbMovie tmdbMovie, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = itemDetailViewModel;
        this.items = movie;
        this.playlists = tmdbMovie;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new PlaylistDataUpdater(this.owner, this.items, this.playlists, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaylistDataUpdater) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The item is handed over before the details. Both values go out in the same step, with no
        // null check on either.
        this.owner.getItem().f(this.items);
        this.owner.getDetails().f(this.playlists);
        return la.z_2.a;
    }
}

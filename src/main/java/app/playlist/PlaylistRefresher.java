/*
 * Hands a built list of playlists to PlaylistViewModel2's playlistsMutable. create and invoke
 * rebuild the step with the same owner and list, then invokeSuspend passes the list on.
 */
package app.playlist;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistRefresher extends ra.j_2 implements ya.e_2 {
    public final PlaylistViewModel2 owner;
    public final List list;

    public PlaylistRefresher(PlaylistViewModel2 playlistViewModel2, ArrayList arrayList, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = playlistViewModel2;
        this.list = arrayList;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        // The cast holds because the constructor only accepts an ArrayList for list.
        return new PlaylistRefresher(this.owner, (ArrayList) this.list, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaylistRefresher) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // playlistsMutable is the same object as the owner's playlists field, so readers of either
        // one receive this list.
        this.owner.playlistsMutable.f(this.list);
        return la.z_2.a;
    }
}

/*
 * Replaces PlaylistViewModel's state with a value built from newItems, while holding the monitor
 * of the list passed in as lock. create and invoke copy all three captured values onto a new
 * instance before invokeSuspend runs.
 */
package app.playlist;

import java.util.List;

public final class ListCacheUpdater extends ra.j_2 implements ya.e_2 {
    public final List lock;
    public final PlaylistViewModel store;
    public final List items;

    public ListCacheUpdater(List list, PlaylistViewModel playlistViewModel, List newItems, pa.d_2 continuation) {
        super(2, continuation);
        this.lock = list;
        this.store = playlistViewModel;
        this.items = newItems;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new ListCacheUpdater(this.lock, this.store, this.items, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ListCacheUpdater) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        List list = this.lock;
        PlaylistViewModel playlistViewModel = this.store;
        List newItems = this.items;
        // The lock list is used only as a monitor. Any other code that synchronizes on the same
        // list object cannot run at the same time as this update.
        synchronized (list) {
            // What reaches getState() is the result of ma.m_2.e0 applied to newItems, not newItems
            // itself.
            playlistViewModel.getState().f(ma.m_2.e0((Iterable) newItems));
        }
        return la.z_2.a;
    }
}

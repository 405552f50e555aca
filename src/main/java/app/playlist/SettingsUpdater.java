/*
 * Hands one Serie to PlaylistItemViewModel's mutableHeader. create and invoke rebuild the step
 * with the same owner and Serie, then invokeSuspend passes it on.
 */
package app.playlist;

import app.model.Serie;

public final class SettingsUpdater extends ra.j_2 implements ya.e_2 {
    public final PlaylistItemViewModel owner;
    public final Serie item;

    public SettingsUpdater(PlaylistItemViewModel playlistItemViewModel, Serie serie, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = playlistItemViewModel;
        this.item = serie;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new SettingsUpdater(this.owner, this.item, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((SettingsUpdater) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The Serie object is passed on as given, with no copy made. An instance built with a null
        // Serie passes null.
        this.owner.mutableHeader.f(this.item);
        return la.z_2.a;
    }
}

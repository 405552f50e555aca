/*
 * Hands one Movie to the holder that ItemDetailViewModel returns from getItem(). create and invoke
 * rebuild the step with the same owner and Movie, then invokeSuspend passes it on.
 */
package app.playlist;

import app.model.Movie;

public final class PlayerNoticeSaver extends ra.j_2 implements ya.e_2 {
    public final ItemDetailViewModel owner;
    public final Movie notice;

    public PlayerNoticeSaver(ItemDetailViewModel itemDetailViewModel, Movie movie, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = itemDetailViewModel;
        this.notice = movie;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new PlayerNoticeSaver(this.owner, this.notice, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerNoticeSaver) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // getItem() is called when the step runs, not when it is built, so the holder the owner
        // has at that moment is the one that gets the Movie.
        this.owner.getItem().f(this.notice);
        return la.z_2.a;
    }
}

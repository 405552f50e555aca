/*
 * Hands a BadgeSpec to CategoryViewModel's categories holder. create and invoke rebuild the step
 * with the same owner and value, then invokeSuspend passes the value on.
 */
package app.playlist;

import app.model.BadgeSpec;

public final class PlaylistSetter extends ra.j_2 implements ya.e_2 {
    public final CategoryViewModel owner;
    public final BadgeSpec playlist;

    public PlaylistSetter(CategoryViewModel categoryViewModel, BadgeSpec badgeSpec, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = categoryViewModel;
        this.playlist = badgeSpec;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new PlaylistSetter(this.owner, this.playlist, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaylistSetter) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The field named playlist holds the BadgeSpec from the constructor, and that object is
        // passed on as it is.
        this.owner.categories.f(this.playlist);
        return la.z_2.a;
    }
}

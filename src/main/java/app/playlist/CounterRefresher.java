/*
 * Hands one VodProgress record to the owner's mutableResume. create and invoke rebuild the step
 * with the same owner and record, then invokeSuspend passes the record on.
 */
package app.playlist;

import app.model.VodProgress;

public final class CounterRefresher extends ra.j_2 implements ya.e_2 {
    public final VodProgressViewModel owner;
    public final VodProgress item;

    public CounterRefresher(VodProgressViewModel vodProgressViewModel, VodProgress vodProgress, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = vodProgressViewModel;
        this.item = vodProgress;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new CounterRefresher(this.owner, this.item, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((CounterRefresher) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The record goes over as it was given, with no null check here. CounterUpdater runs this
        // same statement on the same kind of record.
        this.owner.mutableResume.f(this.item);
        return la.z_2.a;
    }
}

/*
 * Hands a list to the holder that ItemDetailViewModel returns from getStatus(). create and invoke
 * rebuild the step with the same owner and list, then invokeSuspend passes it on.
 */
package app.playlist;

import java.util.List;

public final class SecondaryListUpdater extends ra.j_2 implements ya.e_2 {
    public final ItemDetailViewModel owner;
    public final List list;

    public SecondaryListUpdater(ItemDetailViewModel itemDetailViewModel, List newList, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = itemDetailViewModel;
        this.list = newList;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new SecondaryListUpdater(this.owner, this.list, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((SecondaryListUpdater) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // getStatus() is read when the step runs, and the list goes over as given, with no copy
        // made and no null check here.
        this.owner.getStatus().f(this.list);
        return la.z_2.a;
    }
}

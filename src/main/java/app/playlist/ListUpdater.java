/*
 * Hands a result list to SearchViewModel's mutableResults. create and invoke rebuild the step with
 * the same owner and list, then invokeSuspend passes the list on.
 */
package app.playlist;

import java.util.List;

public final class ListUpdater extends ra.j_2 implements ya.e_2 {
    public final SearchViewModel owner;
    public final List list;

    public ListUpdater(SearchViewModel searchViewModel, List list, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = searchViewModel;
        this.list = list;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new ListUpdater(this.owner, this.list, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ListUpdater) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The list is passed on as given. An empty list is passed on the same way, and no null
        // check is made here.
        this.owner.mutableResults.f(this.list);
        return la.z_2.a;
    }
}

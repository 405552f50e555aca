/*
 * Hands a built ArrayList to CategoryViewModel2's mutableItems. create and invoke rebuild the step
 * with the same owner and list, then invokeSuspend passes it on.
 */
package app.playlist;

import java.util.ArrayList;
import java.util.List;

public final class ListPoster extends ra.j_2 implements ya.e_2 {
    public final List list;
    public final CategoryViewModel2 owner;

    public ListPoster(CategoryViewModel2 categoryViewModel2, ArrayList arrayList, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = categoryViewModel2;
        this.list = arrayList;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        // The cast holds because the constructor only accepts an ArrayList for list.
        return new ListPoster(this.owner, (ArrayList) this.list, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ListPoster) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The list object itself is passed on, with no copy made here.
        this.owner.mutableItems.f(this.list);
        return la.z_2.a;
    }
}

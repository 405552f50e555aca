/*
 * Hands a prepared list to CategoryViewModel2's mutableSearchResults. create and invoke rebuild
 * the step with the same owner and list, then invokeSuspend passes it on.
 */
package app.playlist;

import java.util.List;

public final class ItemsPoster extends ra.j_2 implements ya.e_2 {
    public final CategoryViewModel2 owner;
    public final List list;

    public ItemsPoster(CategoryViewModel2 categoryViewModel2, List list, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = categoryViewModel2;
        this.list = list;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new ItemsPoster(this.owner, this.list, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ItemsPoster) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // The same list object given to the constructor is passed on, with no copy made and no
        // null check here.
        this.owner.mutableSearchResults.f(this.list);
        return la.z_2.a;
    }
}

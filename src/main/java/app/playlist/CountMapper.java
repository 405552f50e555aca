/*
 * Turns a list of VodProgress records into a list of their vod ids and hands that list to the
 * owner's mutableProgress. create and invoke rebuild the step with the same owner and records,
 * then invokeSuspend does the mapping in one pass.
 */
package app.playlist;

import app.model.VodProgress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountMapper extends ra.j_2 implements ya.e_2 {
    public final VodProgressViewModel owner;
    public final List items;

    public CountMapper(VodProgressViewModel vodProgressViewModel, ArrayList arrayList, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = vodProgressViewModel;
        this.items = arrayList;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        // The cast holds because the constructor only accepts an ArrayList for items.
        return new CountMapper(this.owner, (ArrayList) this.items, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((CountMapper) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        androidx.lifecycle.F_2 progress = this.owner.mutableProgress;
        Iterable<VodProgress> iterable = this.items;
        Collection arrayList = new ArrayList(ma.o_2.A(iterable, 10));
        // Order and duplicates are kept. Records with vod ids 7, 3 and 7 give [7, 3, 7], and an
        // empty list gives an empty id list that is still passed on.
        for (VodProgress vodProgress : iterable) {
            // Each id is boxed as a new Integer object.
            arrayList.add(new Integer(vodProgress.getVodId()));
        }
        progress.f(arrayList);
        return la.z_2.a;
    }
}

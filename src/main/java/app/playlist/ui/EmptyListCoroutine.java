/*
 * Coroutine body that calls b() on the stored t0.o_2 callback only when the captured list has no
 * elements, then completes with z_2.a. create builds a fresh instance per continuation, carrying
 * the same list and callback, and invoke runs that instance's body straight away.
 */
package app.playlist.ui;

import Ia.D_2;

import java.util.List;

import la.z_2;

public final class EmptyListCoroutine extends ra.j_2 implements ya.e_2 {
    public final t0.o_2 $callback;
    public final List $items;

    public EmptyListCoroutine(List items, t0.o_2 callback, pa.d_2 continuation) {
        super(2, continuation);
        this.$items = items;
        this.$callback = callback;
    }

    @Override
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new EmptyListCoroutine(this.$items, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyListCoroutine) create((D_2) obj, (pa.d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qa.a_2 coroutineSuspended = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        // Emptiness is checked when the body runs, not when the coroutine is built, so an element
        // added in between stops the callback.
        if (this.$items.isEmpty()) {
            this.$callback.b();
        }
        return z_2.a;
    }
}

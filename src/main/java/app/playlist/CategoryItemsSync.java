/*
 * A coroutine block that hands a fixed list to the mutableAllItems holder of a CategoryViewModel3.
 * create copies owner and items into a fresh instance bound to the new continuation, and invoke
 * runs that instance's invokeSuspend with Unit, finishing in one step.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CategoryItemsSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel3 owner;
    public final List items;

    public CategoryItemsSync(CategoryViewModel3 owner, ArrayList items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // items is typed List, but the only constructor takes an ArrayList, so this cast back
        // holds for every instance.
        return new CategoryItemsSync(this.owner, (ArrayList) this.items, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((CategoryItemsSync) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        owner.mutableAllItems.f(this.items);
        return Unit.INSTANCE;
    }
}

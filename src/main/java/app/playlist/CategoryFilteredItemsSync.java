/*
 * A coroutine block that hands a fixed list to the mutableFilteredItems holder of a
 * CategoryViewModel3. The owner and list are captured at construction. create copies them into a
 * new instance for each launch, and invoke runs that copy's invokeSuspend, which finishes without
 * suspending.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CategoryFilteredItemsSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel3 owner;
    public final List items;

    public CategoryFilteredItemsSync(CategoryViewModel3 owner, List items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is not kept; only owner and items carry over to the new instance.
        return new CategoryFilteredItemsSync(this.owner, this.items, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((CategoryFilteredItemsSync) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        owner.mutableFilteredItems.f(this.items);
        return Unit.INSTANCE;
    }
}

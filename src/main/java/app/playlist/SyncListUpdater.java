/*
 * A coroutine block that, while holding the monitor of a shared list, passes ma.m_2.e0 applied to
 * its items to the holder returned by PlaylistViewModel.getState(). create carries the lock, owner
 * and items into a new instance, and invoke runs that instance with Unit. The block completes
 * without suspending.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its monitor is held around the update, so any other code synchronizing on the same list
     * object cannot run its block at the same time.
     */
    public final List lock;
    public final PlaylistViewModel owner;
    public final List items;

    public SyncListUpdater(List lock, PlaylistViewModel owner, List items, Continuation completion) {
        super(2, completion);
        this.lock = lock;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SyncListUpdater(this.lock, this.owner, this.items, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SyncListUpdater) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        List lock = this.lock;
        PlaylistViewModel owner = this.owner;
        List items = this.items;
        synchronized (lock) {
            owner.getState().f(ma.m_2.e0((Iterable) items));
        }

        return Unit.INSTANCE;
    }
}

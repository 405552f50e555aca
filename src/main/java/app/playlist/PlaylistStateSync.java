/*
 * A coroutine block that delivers two lists to a PlaylistViewModel3: playlists go to
 * mutableSelection, then items go to mutableDetails. create builds a new instance carrying the
 * same owner and both lists, and invoke runs its invokeSuspend with Unit, which finishes without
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

public final class PlaylistStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistViewModel3 owner;
    public final List playlists;
    public final List items;

    /**
     * Argument order is playlists then items; swapping them would send each list to the other
     * holder.
     */
    public PlaylistStateSync(PlaylistViewModel3 owner, List playlists, List items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.playlists = playlists;
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlaylistStateSync(this.owner, this.playlists, this.items, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PlaylistStateSync) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);

        PlaylistViewModel3 owner = this.owner;
        List playlists = this.playlists;
        List items = this.items;

        owner.mutableSelection.f(playlists);
        owner.mutableDetails.f(items);

        return Unit.INSTANCE;
    }
}

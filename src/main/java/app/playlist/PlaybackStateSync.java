/*
 * A coroutine block that pushes a captured la.j_2 value and a TmdbSerie into three holders of a
 * PlaylistItemViewModel. Field a of the state goes to mutableHeader, the TmdbSerie to
 * mutableItems, and field b to mutableStatus, in that order. create copies all three captured
 * values into a new instance, and invoke runs it with Unit.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.model.TmdbSerie;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaybackStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistItemViewModel viewModel;
    public final la.j_2 state;
    /**
     * Passed unchanged to mutableItems; none of its fields are read here.
     */
    public final TmdbSerie source;

    public PlaybackStateSync(PlaylistItemViewModel viewModel, la.j_2 state, TmdbSerie source, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.state = state;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlaybackStateSync(this.viewModel, this.state, this.source, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PlaybackStateSync) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);

        PlaylistItemViewModel viewModel = this.viewModel;
        la.j_2 state = this.state;
        TmdbSerie source = this.source;

        viewModel.mutableHeader.f(state.a);
        viewModel.mutableItems.f(source);
        viewModel.mutableStatus.f(state.b);

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reads the current Playlist from a state holder and takes its id. It passes a
 * PlaylistLoadContinuation for the view model and that id to F_2.z, together with S_2.k(viewModel)
 * and O_2.b, then returns Unit without waiting.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;
import Ia.F_2;
import Ia.O_2;

import androidx.lifecycle.S_2;

import app.playlist.PlaylistLoadContinuation;
import app.playlist.PlaylistViewModel3;

import b0.Q0_2;
import b0.W;

import com.rallerel.model.Playlist;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaylistIdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistViewModel3 viewModel;
    public final Q0_2 state;

    /**
     * The state parameter is typed W but stored as Q0_2; create casts it back to W when copying.
     */
    public PlaylistIdTask(PlaylistViewModel3 viewModel, W state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistIdTask(viewModel, (W) state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaylistIdTask task = (PlaylistIdTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state must hold a Playlist: another type throws ClassCastException and null throws
        // NullPointerException, before anything is passed on.
        int id = ((Playlist) state.getValue()).getId();
        // The result is dropped; the call throws NullPointerException if viewModel is null.
        viewModel.getClass();
        // The id is read once here, so a later change to the state does not alter this request.
        F_2.z(S_2.k(viewModel), O_2.b, 0, new PlaylistLoadContinuation(viewModel, id, null), 2);
        return Unit.INSTANCE;
    }
}

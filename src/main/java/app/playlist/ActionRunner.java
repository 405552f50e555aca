/*
 * Runs one step for LoginViewModel: it gives the owner's mutableState a fresh AddPlaylistState,
 * then calls the stored callback. create copies the owner and callback onto a new instance that
 * carries the given continuation, and invoke builds that copy and runs its invokeSuspend.
 */
package app.playlist;

import app.tvsearch.LoginDoneCallback;

public final class ActionRunner extends ra.j_2 implements ya.e_2 {
    public final LoginViewModel owner;
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunner(LoginViewModel loginViewModel, LoginDoneCallback callback, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = loginViewModel;
        this.action = callback;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        // The cast back to LoginDoneCallback holds because the constructor only ever stores that
        // type in action.
        return new ActionRunner(this.owner, (LoginDoneCallback) this.action, continuation);
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ActionRunner) create((Ia.D_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        this.owner.mutableState.f(new AddPlaylistState());
        // The callback runs with no argument, after the state has been handed over, and its return
        // value is ignored.
        this.action.invoke();
        return la.z_2.a;
    }
}

/*
 * Builds a ScreenStateCoroutine over the captured state and flag. It then passes that block, the
 * captured scope and the dispatcher read from Na.m_2.a to Ia.F_2.z. The body does nothing else, so
 * any change to the state or flag is left to ScreenStateCoroutine. create copies the three
 * references onto a new instance, and invoke runs the body once and returns Unit.
 */
package app.panel;

import kotlinx.coroutines.CoroutineScope;
import Ia.u0_2;

import b0.MutableState;
import b0.Q0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches a ScreenStateCoroutine in the stored scope.
*/
public final class LoadAndSaveCoroutine extends SuspendLambda implements Function2 {

	public final CoroutineScope scope;
	public final Q0_2 state;
	public final MutableState flag;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public LoadAndSaveCoroutine(CoroutineScope scope, MutableState state, MutableState flag, Continuation completion) {
		super(2, completion);
        this.scope = scope;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // state is declared as Q0_2 but was assigned from a MutableState, so the cast back holds.
        return new LoadAndSaveCoroutine(scope, (MutableState) state, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadAndSaveCoroutine self = (LoadAndSaveCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		Pa.d_2 context = Ia.O_2.a;
		// This is the dispatcher handed to Ia.F_2.z below, together with the scope.
		u0_2 dispatcher = Na.m_2.a;
		// state is cast back to MutableState to fit the ScreenStateCoroutine constructor. The same
		// state and flag objects are shared, not copied.
		ScreenStateCoroutine block = new ScreenStateCoroutine((MutableState) state, flag, null);
		Ia.F_2.z(scope, dispatcher, 0, block, 2);
		return Unit.INSTANCE;
	}

}

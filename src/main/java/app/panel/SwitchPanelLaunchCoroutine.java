/*
 * Builds a SwitchPanelAlphaCoroutine from the captured mode state. It passes that block, the
 * captured scope and the dispatcher from Na.m_2.a to Ia.F_2.z, and the volume switching itself
 * happens in that block. create copies the scope and the mode onto a fresh instance. invoke runs
 * the body once with no suspension.
 */
package app.panel;

import kotlinx.coroutines.CoroutineScope;
import Ia.u0_2;

import b0.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches a SwitchPanelAlphaCoroutine in the stored scope.
*/
public final class SwitchPanelLaunchCoroutine extends SuspendLambda implements Function2 {

	public final CoroutineScope scope;
	public final MutableState mode;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public SwitchPanelLaunchCoroutine(CoroutineScope scope, MutableState mode, Continuation completion) {
		super(2, completion);
        this.scope = scope;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SwitchPanelLaunchCoroutine(scope, mode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SwitchPanelLaunchCoroutine self = (SwitchPanelLaunchCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		Pa.d_2 context = Ia.O_2.a;
		u0_2 dispatcher = Na.m_2.a;
		// The mode state object is passed, not its value, so the block reads the current mode only
		// when it runs.
		SwitchPanelAlphaCoroutine block = new SwitchPanelAlphaCoroutine(mode, null);
		Ia.F_2.z(scope, dispatcher, 0, block, 2);
		return Unit.INSTANCE;
	}

}

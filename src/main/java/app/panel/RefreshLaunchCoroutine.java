/*
 * Builds a RefreshStateCoroutine from the captured state and flag, then passes it with the
 * captured scope and the dispatcher from Na.m_2.a to Ia.F_2.z. The play-or-update decision belongs
 * to that block, not to this one. create copies the scope, state and flag onto a fresh instance,
 * and invoke runs the body immediately and always returns Unit.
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

/** Launches a RefreshStateCoroutine in the stored scope. */
public final class RefreshLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final CoroutineScope scope;
	public final Q0_2 state;
	public final MutableState flag;

	/** Constructor. */
    public RefreshLaunchCoroutine(CoroutineScope scope, MutableState state, MutableState flag, Continuation completion) {
		super(2, completion);
        this.scope = scope;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The cast to MutableState holds because the field was set from a MutableState parameter.
        return new RefreshLaunchCoroutine(scope, (MutableState) state, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshLaunchCoroutine self = (RefreshLaunchCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		Pa.d_2 context = Ia.O_2.a;
		// This dispatcher and the captured scope are the ones given to Ia.F_2.z.
		u0_2 dispatcher = Na.m_2.a;
		// The state object itself is passed, not its current value, so the block reads the item
		// only when it runs.
		RefreshStateCoroutine block = new RefreshStateCoroutine((MutableState) state, flag, null);
		Ia.F_2.z(scope, dispatcher, 0, block, 2);
		return Unit.INSTANCE;
	}

}

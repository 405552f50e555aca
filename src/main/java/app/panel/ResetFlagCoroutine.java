package app.panel;

import b0.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets the flag back to false.
*/
public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MutableState flag;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public ResetFlagCoroutine(MutableState flag, Continuation completion) {
		// Arity 2 matches invoke taking a scope and a completion.
		super(2, completion);
        this.flag = flag;
    }

    /** Creation of continuation. */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetFlagCoroutine(flag, completion);
    }

    /** Single invocation of the lambda. */
    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so its result is ignored and Unit is returned.
        ResetFlagCoroutine self = (ResetFlagCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The write goes through the helper instead of calling setValue directly.
		a.a_2.m(flag, false);
		return Unit.INSTANCE;
	}

}

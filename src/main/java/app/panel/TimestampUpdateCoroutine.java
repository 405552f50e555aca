/*
 * When the enabled state holds true, stores System.currentTimeMillis() through clock.h. When it
 * holds false, nothing is written and the previous value stays. Each run writes at most once.
 * create copies both references, and invoke runs the body without suspending.
 */
package app.panel;

import b0.MutableState;
import b0.c0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the current time in the clock state while enabled.
*/
public final class TimestampUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MutableState enabled;
	public final c0_2 clock;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public TimestampUpdateCoroutine(MutableState enabled, c0_2 clock, Continuation completion) {
		super(2, completion);
        this.enabled = enabled;
        this.clock = clock;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimestampUpdateCoroutine(enabled, clock, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TimestampUpdateCoroutine self = (TimestampUpdateCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// Unboxing requires enabled to hold a Boolean; a null value here would throw
		// NullPointerException.
		if ((Boolean) enabled.getValue()) {
			// The time is read on each run, not at construction, so every run records its own
			// moment.
			long currentTimeMillis = System.currentTimeMillis();
			clock.h(currentTimeMillis);
		}
		return Unit.INSTANCE;
	}

}

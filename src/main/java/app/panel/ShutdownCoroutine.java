/*
 * Calls job.b() once inside a try block and prints the stack trace of any Exception it throws.
 * Such a failure therefore does not leave invokeSuspend. create copies the job onto a new
 * instance, and invoke runs the body without suspending.
 */
package app.panel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Calls the stored object once and prints any exception it throws.
*/
public final class ShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final t0.o_2 job;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public ShutdownCoroutine(t0.o_2 job, Continuation completion) {
		super(2, completion);
        this.job = job;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShutdownCoroutine(job, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShutdownCoroutine self = (ShutdownCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		// This check sits outside the try, so a failure carried in result is still thrown.
		ResultKt.throwOnFailure(result);
		try {
			// Only Exception is caught, so an Error thrown by b() still propagates.
			job.b();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Unit.INSTANCE;
	}

}

/*
 * Picks one of two actions from the int returned by queue.f(). For zero or more, it builds a
 * PollCoroutine from the settings, job and queue and hands it, with the scope, to Ia.F_2.z. For a
 * negative result, it calls job.b() instead. The constructor captures the four references, create
 * copies them, and invoke runs the body straight away without suspending.
 */
package app.panel;

import kotlinx.coroutines.CoroutineScope;

import b0.b0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches a PollCoroutine when the queue value is not negative,
 * otherwise calls the stored object directly.
*/
public final class ConditionalStartCoroutine extends SuspendLambda implements Function2 {

	public final CoroutineScope scope;
	public final t0.o_2 job;
	public final b0_2 queue;
	public final V3.w_2 settings;

	/** Constructor. Assigns reference to variables used by coroutine. */
    public ConditionalStartCoroutine(Na.e_2 scope, t0.o_2 job, b0_2 queue, V3.w_2 settings, Continuation completion) {
		super(2, completion);
        this.scope = scope;
        this.job = job;
        this.queue = queue;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The field was assigned from an Na.e_2 parameter, so casting it back to match the
        // constructor holds.
        return new ConditionalStartCoroutine((Na.e_2) scope, job, queue, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalStartCoroutine self = (ConditionalStartCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// f() is read once per run, and the branch below works on this single snapshot.
		int length = queue.f();
		// Example: f() of 0 or 5 takes this branch, while -1 falls to job.b().
		if (length > -1) {
			PollCoroutine block = new PollCoroutine(settings, job, queue, null);
			Ia.F_2.z(scope, null, 0, block, 3);
		} else {
			// No PollCoroutine is created on this path.
			job.b();
		}
		return Unit.INSTANCE;
	}

}

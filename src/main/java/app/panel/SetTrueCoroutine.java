/*
 * Sets a shared MutableState flag to true in a coroutine body that never suspends. create copies
 * the flag reference onto a new instance, and invoke runs it once and returns Unit.
 */
package app.panel;

import b0.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sets the flag to true. */
public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * The caller's own state object, so the write below is visible to everything else holding it.
	 */
	public final MutableState flag;

	/** Constructor. */
    public SetTrueCoroutine(MutableState flag, Continuation completion) {
		super(2, completion);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetTrueCoroutine(flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetTrueCoroutine self = (SetTrueCoroutine) create(scope, (Continuation) completion);
		self.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

	/** Source of coroutine logic. Sets flag to true. */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The flag is set to true on every run, whatever value it held before.
		flag.setValue(true);
		return Unit.INSTANCE;
	}

}

/*
 * Coroutine body that calls b() on the target and discards any Exception it throws, so such a
 * failure never fails the coroutine; Errors still propagate.
 */
package app.ui6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import t0.o_2;
import kotlin.jvm.functions.Function2;

public final class SafeFlushTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final o_2 target;
    public SafeFlushTask(o_2 target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }
    public final Continuation create(Object obj, Continuation continuation) {
        return new SafeFlushTask(this.target, continuation);
    }
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a fresh copy with the same target and returns Unit without looking at the
        // result.
        SafeFlushTask task = (SafeFlushTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Catching Exception also covers runtime exceptions; nothing is logged, so the failure is
        // lost.
        try {
            this.target.b();
        } catch (Exception unused) {
            // ignored
        }
        return Unit.INSTANCE;
    }
}

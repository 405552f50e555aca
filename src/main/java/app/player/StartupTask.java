// The background part of PlayerController.setUpPlayer, launched on the IO dispatcher once the
// device id and the native hashes are read. Its work is missing from the tree and nothing the
// callers pass tells what it was; it keeps the context it is given and does nothing else.
package app.player;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public StartupTask(Context context, Continuation<Object> completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new StartupTask(context, (Continuation<Object>) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        StartupTask task = (StartupTask) (Object) create(scope, (Continuation<?>) completion);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}

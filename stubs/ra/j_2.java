// Holder for kotlin.coroutines.jvm.internal.SuspendLambda under the short name "ra": a suspend
// lambda whose create() takes and gives the d_2 continuation type.
package ra;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import pa.d_2;
import pa.HoldersKt;

public abstract class j_2 extends SuspendLambda implements d_2 {
    public j_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 create(Object value, d_2 completion);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        Continuation<kotlin.Unit> created = (Continuation<kotlin.Unit>) (Continuation<?>) create(value, HoldersKt.holder(completion));
        return created;
    }
}

/*
 * Continuation frame that re-enters StreamProcessor.process with itself after a suspension,
 * keeping the resumed value and an integer state.
 */
package app.stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public final StreamProcessor owner;
    public Object result;
    public Object resultValue;
    public Qa.f_2 frame;
    public int state;

    public SuspendingCall(StreamProcessor owner, Continuation frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the highest bit of state before re-entering process, leaving the lower bits as they
        // were.
        this.state |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}

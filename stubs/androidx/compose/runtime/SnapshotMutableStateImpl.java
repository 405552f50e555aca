// Stand-in for Compose's snapshot mutable state: the one state class behind every MutableState of
// the app. Reads and writes are reported to Snapshots, so the compositions that read the state
// recompose when it changes. It is written in Java so that it also implements the renamed
// runtime.MutableValue, ObservedValue and ObservableState, which the code calls through getValue()
// and setValue() from Kotlin (a Kotlin property cannot implement a Java getter).
package androidx.compose.runtime;

public class SnapshotMutableStateImpl<T> implements MutableState<T>, runtime.MutableValue, runtime.ObservableState {
    private final SnapshotMutationPolicy<? super T> policy;
    private volatile T current;

    public SnapshotMutableStateImpl(T initial, SnapshotMutationPolicy<? super T> policy) {
        this.current = initial;
        this.policy = policy;
    }

    @Override
    public T getValue() {
        Snapshots.read(this);
        return current;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        T old = current;
        if (policy.equivalent(old, (T) value)) return;
        current = (T) value;
        Snapshots.written(this);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + current + ")";
    }
}

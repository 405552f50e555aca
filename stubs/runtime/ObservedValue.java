// Holder for Compose's State under the renamed package "runtime", read through getValue(); the
// core's state class (androidx.compose.runtime.SnapshotMutableStateImpl) implements it.
package runtime;

public interface ObservedValue {
    Object getValue();
}

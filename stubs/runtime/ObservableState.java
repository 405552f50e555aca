// Holder for Compose's State under the renamed package "runtime", read through value or
// getValue(); the core's state class implements it.
package runtime;

public interface ObservableState extends ObservedValue {
}

// Holder for Compose's MutableState under the renamed package "runtime", read and written through
// getValue() and setValue(); the core's state class implements it.
package runtime;

public interface MutableValue extends ObservedValue {
    void setValue(Object value);
}

// Kotlin's lazy under the renamed "delegates" names: a lazy value read with getValue, and the
// thread-safety mode.
package delegates

interface LazyValue {
    fun getValue(): Any?
}

typealias SafetyMode = LazyThreadSafetyMode

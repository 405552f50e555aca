// Holders for kotlin.reflect under the renamed root "reflection": a callable, and a property read
// without a receiver argument (get, or the reference called as a function). The compiled code's
// property references extend the standard library's PropertyReference0Impl, which is the
// KProperty0 itself; ReadableProperty names only the two reads.
package reflection

typealias CallableElement = kotlin.reflect.KCallable<*>

interface ReadableProperty : () -> Any? {
    fun get(): Any?
}

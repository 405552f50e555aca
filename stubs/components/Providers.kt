// Stand-ins for Firebase components' deferred providers under the renamed root "components":
// DeferredValueProvider (OptionalProvider: empty until provide() hands it its provider, then the
// handler waiting for it is told) and PendingSet (LazySet: providers parked until its values exist).
package components

import inject.ProviderHandler
import inject.ValueProvider

class DeferredValueProvider(@JvmField var handler: ProviderHandler?) : ValueProvider {
    @Volatile
    @JvmField
    var delegate: ValueProvider = EMPTY

    override fun get(): Any? = delegate.get()

    companion object {
        @JvmField
        val EMPTY: ValueProvider = object : ValueProvider {
            override fun get(): Any? = null
        }
    }
}

class PendingSet(@JvmField val values: MutableSet<Any?>?) {
    @JvmField
    val pending: MutableSet<ValueProvider> = HashSet()
}

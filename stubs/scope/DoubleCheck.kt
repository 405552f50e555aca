// Holder for Dagger's DoubleCheck under the renamed root "scope": a provider that asks its
// delegate once (under a lock, checked twice) and hands out that value from then on.
package scope

import inject.Provider

class DoubleCheck private constructor(provider: Provider) : Provider {
    @Volatile
    private var delegate: Provider? = provider

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun provide(): Any? {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = delegate!!.provide()
                    instance = result
                    delegate = null
                }
            }
        }
        return result
    }

    companion object {
        private val UNINITIALIZED = Any()

        @JvmStatic
        fun provider(delegate: Provider): Provider = delegate as? DoubleCheck ?: DoubleCheck(delegate)
    }
}

// Holder for Kotlin's lazy(mode, initializer) under the renamed "factories" name.
package factories

import delegates.LazyValue

object LazyFactory {
    @JvmStatic
    fun create(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue {
        val lazy = lazy(mode, initializer)
        return object : LazyValue {
            override fun getValue(): Any? = lazy.value
        }
    }
}

// Holders for Compose runtime pieces under the renamed package "state": MutableState, and the
// compiled code's helper that stores a node's composite key hash and hands it to the node setter.
package state

import androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

object KeyHashSupport {
    /** Stores [value] in the slot and runs [setter] on the node with [hash]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(value: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        val block = setter as Function2<Any?, Any?, Any?>
        composer.apply<Int, Any?>(hash) { block(this, it) }
    }
}

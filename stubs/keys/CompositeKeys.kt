// Holder for the compiled Compose code's helper that stores a node's composite key hash and hands
// it to the node setter, under the renamed package "keys" (as state.KeyHashSupport).
package keys

import androidx.compose.runtime.Composer

object CompositeKeys {
    @JvmStatic
    fun update(value: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        state.KeyHashSupport.update(value, composer, hash, setter)
}

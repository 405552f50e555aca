// Holder for the compiled Compose code's helper that stores a node's composite key hash and hands
// it to the node setter, under the renamed package "util" (as state.KeyHashSupport).
package util

import androidx.compose.runtime.Composer

fun updateKeyHash(value: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
    state.KeyHashSupport.update(value, composer, hash, setter)

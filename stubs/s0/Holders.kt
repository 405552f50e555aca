// Holders for Compose UI's draw package under the short package "s0" of the compiled code, with
// two small helpers the shrinker merged there: i_2.q sets a node's composite key hash (remembers
// it, then hands it to the setter), i_2.k builds a message. b_2 is a draw-with-cache element whose
// block gets a c_2 cache scope; nothing is drawn here.
package s0

import androidx.compose.runtime.Composer

object i_2 {
    /** Remembers [hash] and applies it to the node being recorded through [setter]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }

    /** [prefix] + [value] + [suffix]. */
    @JvmStatic
    fun k(suffix: Char, prefix: String?, value: String?): String = prefix + value + suffix
}

/** The scope a draw-with-cache block runs in. */
open class c_2

/** A draw-with-cache element: [p] builds the drawing from the cache scope. */
class b_2(@JvmField val p: (c_2) -> Any?)

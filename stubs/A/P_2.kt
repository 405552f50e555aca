// Holder under the short name "A.P_2" for a part of Compose animation core that recomposes itself
// through a(changed, composer), as an infinite transition runs its animations. Nothing animates
// here, so no stand-in creates one.
package A

import androidx.compose.runtime.Composer

interface P_2 {
    fun a(changed: Int, composer: Composer)
}

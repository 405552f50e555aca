// The aspect screen's position callback (kind 2: the side panel's offset from the positioned
// layout and the density), missing from the first commit. Nothing is laid out here, so no
// position is ever reported and the call changes nothing.
package S

import b0.W

class O_2(@JvmField val density: Any?, @JvmField val state: W<Any?>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(coordinates: Any?): Any? = Unit
}

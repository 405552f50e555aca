/*
 * Holds a timeout, an offset and a size policy as an immutable value, and both overrides build a
 * b1_2 from those same three fields. Equality and hashing compare exactly these fields, so two
 * policies with equal fields are interchangeable.
 */
package app.compose

import A.A_2
import A.B_2
import A.E_2
import A.R0_2
import A.S0_2
import A.V0_2
import A.W0_2
import A.b1_2

class CachePolicy(
    val timeoutMillis: Int,
    val offsetMillis: Int,
    val sizePolicy: B_2,
) : A_2 {
    // mask bit 0x1 selects the default timeout, bit 0x4 the default size policy
    constructor(timeoutMillis: Int, sizePolicy: B_2, mask: Int) : this(
        if ((mask and 1) != 0) 300 else timeoutMillis,
        0,
        if ((mask and 4) != 0) E_2.a else sizePolicy
    )

    override fun a(converter: R0_2): V0_2 {
        return b1_2(timeoutMillis, offsetMillis, sizePolicy)
    }

    override fun f(): W0_2 {
        val converter: R0_2 = S0_2.a
        return b1_2(
            timeoutMillis,
            offsetMillis,
            sizePolicy
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is CachePolicy &&
                other.timeoutMillis == timeoutMillis &&
                other.offsetMillis == offsetMillis &&
                other.sizePolicy == sizePolicy
    }

    override fun hashCode(): Int {
        // Combines the fields as (size hash + timeout * 31) * 31 + offset; e.g. size hash 5,
        // timeout 300 and offset 0 give (5 + 9300) * 31 = 288455.
        return ((sizePolicy.hashCode() + (this.timeoutMillis * 31))
                * 31) + offsetMillis
    }
}

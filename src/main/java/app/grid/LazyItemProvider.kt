/*
 * Serves item lookups for J.A_2. a() and d() delegate to itemContent, while b() prefers
 * keyIndexMap's key and falls back to itemContent.F. c() maps a key to an index through
 * keyIndexMap, and e() composes one item. Equality and hash use itemContent alone.
 */
package app.grid

import A.O_2
import b0.l0_2

class LazyItemProvider(
    @JvmField val state: B_2,
    @JvmField val itemContent: h_2,
    keyIndexMap: E2.B_2
) : J.A_2 {

    @JvmField val keyIndexMap: J.C_2 = keyIndexMap

    override fun a(): Int {
        return itemContent.E()
    }

    override fun b(index: Int): Any? {
        val key = keyIndexMap.b(index)
        return key ?: itemContent.F(index)
    }

    override fun c(key: Any?): Int {
        return keyIndexMap.c(key)
    }

    override fun d(index: Int): Any? {
        return itemContent.B(index)
    }

    override fun e(index: Int, key: Any?, composer: b0.p_2, changed: Int) {
        composer.c0(1493551140)
        // collect which arguments changed since the last composition
        var dirty: Int
        // Each argument owns a bit group: index 0x6, key 0x30, this 0x180. A group the caller left
        // at zero is filled from the composer. For example, changed = 0 with all three checks
        // false gives 2 | 16 | 128 = 146.
        if ((changed and 6) == 0) {
            dirty = (if (composer.e(index)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(key)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.g(this)) 256 else 128
        }
        // Skipping needs 2, 16 and 128 all set with bit 1 clear, and composer.F() true.
        if ((dirty and 0x93) == 146 && composer.F()) {
            composer.U()
        } else {
            // The flags move key's group down (0x30 to 0x6) and index's group up (0x6 to 0x30) to
            // match g's argument order. For example, dirty 146 gives 2 | 16 | 0xc00 = 3090.
            F0.c_2.g(
                key, index, state.o, j0.b_2.d(726189336, composer, O_2(index, 2, this)), composer,
                dirty shr 3 and 0xe or 0xc00 or (dirty shl 3 and 0x70)
            )
        }
        val scope: l0_2? = composer.v()
        if (scope != null) {
            // The stored B8.g_2 gets the caller's original changed, not dirty.
            scope.d = B8.g_2(this, index, key, changed, 3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return this.itemContent == other.itemContent
    }

    override fun hashCode(): Int {
        return itemContent.hashCode()
    }
}

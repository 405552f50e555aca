/*
 * Wraps a BitSet as an IntIterable, taking equality, hash and string form from the wrapped set.
 * The constructor stores the given set itself, and EMPTY holds one shared empty BitSet.
 */
package app.tcf.bits;

import java.util.BitSet;

public final class BitVector extends IntIterable {
    public static final BitVector EMPTY = new BitVector(new BitSet());
    public final BitSet bits;

    public BitVector(BitSet bitSet) {
        this.bits = bitSet;
    }

    @Override
    public Object clone() {
        // Clones the BitSet, so the copy can change without affecting this vector.
        return new BitVector((BitSet) this.bits.clone());
    }

    /**
     * Equal only to another object of exactly this class whose sets are equal, or whose sets are
     * both null.
     */
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls2 = obj.getClass();
        if (BitVector.class != cls2) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        BitSet bitSet = this.bits;
        BitSet bitSet2 = bitVector.bits;
        if (bitSet == null) {
            if (bitSet2 != null) {
                result = false;
            }
            return result;
        }
        return bitSet.equals(bitSet2);
    }

    public int hashCode() {
        BitSet bitSet = this.bits;
        // A null set hashes to 31, which keeps it consistent with equals treating two null sets as
        // equal.
        return 31 + (bitSet == null ? 0 : bitSet.hashCode());
    }

    public String toString() {
        return this.bits.toString();
    }
}

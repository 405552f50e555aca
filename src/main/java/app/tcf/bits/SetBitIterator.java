/*
 * Iterates the indices of the set bits in a BitVector in ascending order, returning each as a
 * boxed Integer.
 */
package app.tcf.bits;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SetBitIterator implements Iterator {
    public final BitVector bits;
    public int nextIndex;

    public SetBitIterator(BitVector bits) {
        this.bits = bits;
        // An empty set starts at -1, which hasNext treats as exhausted; nextSetBit also returns -1
        // once no set bit is left.
        this.nextIndex = bits.bits.isEmpty() ? -1 : bits.bits.nextSetBit(0);
    }

    @Override
    public final boolean hasNext() {
        return nextIndex != -1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int currentIndex = nextIndex;
        // Looks one index ahead so hasNext needs no search; it reads the live set, so changes made
        // during iteration show up at the next step.
        nextIndex = bits.bits.nextSetBit(currentIndex + 1);
        return currentIndex;
    }
}

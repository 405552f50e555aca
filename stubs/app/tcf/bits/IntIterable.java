// The TCF decoder's id set base (missing from the tree, written from BitVector and SetBitIterator): the ids
// are the set bits of a BitVector, its only kind, iterated in ascending order.
package app.tcf.bits;

import java.util.Iterator;

public abstract class IntIterable implements Iterable<Integer>, Cloneable {
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Integer> iterator() {
        return new SetBitIterator((BitVector) this);
    }
}

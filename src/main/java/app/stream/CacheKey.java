/*
 * Pairs a stream source with a tag built from the limit and zero.
 */
package app.stream;

public final class CacheKey {
    public final StreamSource source;
    public final Qa.i_2 tag;

    public CacheKey(int limit, StreamSource source) {
        this.source = source;
        int ignored = Qa.j_2.a;
        this.tag = new Qa.i_2(limit, 0);
    }

    /**
     * All CacheKey instances are equal and share one hash code, whatever source or tag they hold,
     * so a hash map keyed on them keeps a single entry.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}

// The TCF decoder's field function (missing from the tree, written from CachedFieldFunction, FieldDecider
// and IntegerField): applied to a BitReader, it gives a value of that reader's string.
package app.tcf.bits;

public interface ReaderFunction {
    Object apply(Object value);
}

/*
 * Reader function with an isValid check and one shared static IndexedFunction.
 */
package app.tcf.bits;

public interface IntegerField extends ReaderFunction {

    static final i6.IndexedFunction FIELD_FACTORY = new i6.IndexedFunction(14);

    boolean isValid();
}

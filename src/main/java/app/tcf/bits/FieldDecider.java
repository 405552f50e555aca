/*
 * Reader function that also reports a boolean check through isValid.
 */
package app.tcf.bits;

public interface FieldDecider extends ReaderFunction {
    boolean isValid();
}

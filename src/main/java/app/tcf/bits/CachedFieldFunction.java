/*
 * Computes a bit offset for a FieldDefinition against a BitReader. Mode 0 uses the end of the
 * field itself (offset plus length), and any other mode uses the end of the constant declared just
 * before it. apply computes and caches on the first call. On the next call it checks once whether
 * that field is dynamic, then either recomputes on every call or keeps returning the cached value.
 */
package app.tcf.bits;

public final class CachedFieldFunction implements FieldDecider, IntegerField, ReaderFunction {

    public final int mode;
    public final FieldDefinition field;

    public boolean computed;
    public boolean cachedValid;
    public Integer cached;

    public CachedFieldFunction(FieldDefinition field, int mode) {
        this.mode = mode;
        this.field = field;
        this.computed = false;
        this.cachedValid = false;
    }

    // Offset right after the field (mode 0) or after the field before it
    public final Integer compute(BitReader bitReader) {

        Integer bitFieldValue = null;
        switch (mode) {

            case 0: {
                final int length = field.getLength(bitReader);
                // A field at offset 20 with length 6 yields 26, the first bit after it.
                bitFieldValue = field.getOffset(bitReader) + length;
                break;
            }

            default: {
                // For the first FieldDefinition constant, any mode other than 0 indexes -1 and
                // throws ArrayIndexOutOfBoundsException.
                final FieldDefinition previousField = FieldDefinition.values()[field.ordinal() - 1];
                final int previousLength = previousField.getLength(bitReader);
                bitFieldValue = previousField.getOffset(bitReader) + previousLength;
                break;
            }
        }

        return bitFieldValue;

    }

    @Override
    public final Object apply(Object value) {
        BitReader bitReader = (BitReader) value;
        // compute always returns a boxed int, never null, so this branch runs only on the first
        // call.
        if (cached == null) {
            return cached = compute(bitReader);
        } else {
            // The isValid result is taken once and kept in cachedValid; later calls do not ask
            // again.
            if (!computed) {
                computed = true;
                cachedValid = isValid();
            }
            // If the checked field is dynamic, each call recomputes and overwrites the cache;
            // otherwise the first result is returned for any reader passed later.
            if (cachedValid) {
                Integer newValue = compute(bitReader);
                return cached = newValue;
            } else {
                return cached;
            }
        }
    }

    /**
     * Makes the same choice of field as compute: mode 0 asks the field itself, and other modes ask
     * the preceding constant.
     */
    @Override
    public final boolean isValid() {
        boolean deciderResult = false;
        switch (mode) {
            case 0: {
                deciderResult = field.isDynamic();
                break;
            }

            default: {
                final FieldDefinition previousField = FieldDefinition.values()[field.ordinal() - 1];
                final boolean previousResult = previousField.isDynamic();

                deciderResult = previousResult;
                break;
            }
        }

        return deciderResult;
    }
}

/*
 * Maps MethodToInvoke constants, by ordinal, to case numbers 1 to 7 in a table filled once when
 * the class loads.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap4 {
    /**
     * The length equals values().length, so indexing by any ordinal is in bounds; untouched slots
     * are 0.
     */
    public static final int[] MethodSwitchMap4 = new int[MethodToInvoke.values().length];

    static {
        // A NoSuchFieldError for a constant the runtime library lacks is caught here, leaving that
        // slot at 0 while the rest still fill.
        try {
            MethodSwitchMap4[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MethodSwitchMap4[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

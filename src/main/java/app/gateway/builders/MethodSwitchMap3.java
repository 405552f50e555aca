/*
 * Holds a static lookup from MethodToInvoke ordinal to case number 1 to 7, set up once in the
 * static initializer.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap3 {
    /**
     * Sized to values().length, so every ordinal fits; entries for constants not listed remain 0.
     */
    public static final int[] MethodSwitchMap3 = new int[MethodToInvoke.values().length];

    static {
        // The per-entry catch of NoSuchFieldError means a constant missing at runtime costs only
        // its own slot, which stays 0.
        try {
            MethodSwitchMap3[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MethodSwitchMap3[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            // The stored value is the case number, not the ordinal: BUILD_MESSAGE_INFO maps to 3
            // wherever it sits in the enum.
            MethodSwitchMap3[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MethodSwitchMap3[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MethodSwitchMap3[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MethodSwitchMap3[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MethodSwitchMap3[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

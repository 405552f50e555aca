/*
 * Builds, once at class initialization, an array that turns a MethodToInvoke ordinal into a case
 * number from 1 to 7.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap5 {
    /**
     * values().length gives one slot per constant; slots with no assignment below read 0.
     */
    public static final int[] MethodSwitchMap5 = new int[MethodToInvoke.values().length];

    static {
        // Each assignment is wrapped on its own, so a constant missing at runtime only leaves its
        // slot at 0 and class initialization goes on.
        try {
            MethodSwitchMap5[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MethodSwitchMap5[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

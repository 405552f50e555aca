/*
 * Maps MethodToInvoke ordinals to case numbers 1 to 7 once, at class initialization, so a switch
 * can index the array by ordinal.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap1 {
    /**
     * The length comes from values().length, so every ordinal is in range; constants not listed
     * below keep 0.
     */
    public static final int[] MethodSwitchMap1 = new int[MethodToInvoke.values().length];

    static {
        // Each store has its own catch for NoSuchFieldError, thrown if the loaded library lacks
        // that constant. Only that slot then stays 0, and class initialization still succeeds.
        try {
            MethodSwitchMap1[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MethodSwitchMap1[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

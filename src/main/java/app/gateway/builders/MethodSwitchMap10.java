/*
 * Fills a table from each MethodToInvoke constant's ordinal to a fixed case number from 1 to 7,
 * once, when the class initializes.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap10 {
    /**
     * The array is sized by values().length, so any ordinal is a valid index; unlisted constants
     * read as 0.
     */
    public static final int[] MethodSwitchMap10 = new int[MethodToInvoke.values().length];

    static {
        // Each entry is guarded separately, so a NoSuchFieldError for a constant missing at
        // runtime leaves only that slot at 0 and does not fail initialization.
        try {
            MethodSwitchMap10[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MethodSwitchMap10[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

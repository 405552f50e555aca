// Stand-in for a generated lite proto3 enum (missing from the tree), written from
// DiagnosticEventBuilder's event type: unspecified, or custom with its name in custom_event_type.
package app.gateway.builders;

import com.google.protobuf.Internal;

public enum DiagnosticEventType implements Internal.EnumLite {
    DIAGNOSTIC_EVENT_TYPE_UNSPECIFIED(0),
    DIAGNOSTIC_EVENT_TYPE_CUSTOM(1),
    UNRECOGNIZED(-1);

    private final int value;

    DiagnosticEventType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static DiagnosticEventType forNumber(int value) {
        for (DiagnosticEventType constant : values()) {
            if (constant != UNRECOGNIZED && constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}

// Stand-in for a generated lite proto3 enum (missing from the tree), written from
// DeveloperConsentOptionBuilder's type: unspecified, or custom with its name in custom_type.
package app.gateway.builders;

import com.google.protobuf.Internal;

public enum DeveloperConsentType implements Internal.EnumLite {
    DEVELOPER_CONSENT_TYPE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_TYPE_CUSTOM(1),
    UNRECOGNIZED(-1);

    private final int value;

    DeveloperConsentType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static DeveloperConsentType forNumber(int value) {
        for (DeveloperConsentType constant : values()) {
            if (constant != UNRECOGNIZED && constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}

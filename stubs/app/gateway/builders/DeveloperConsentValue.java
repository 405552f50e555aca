// Stand-in for a generated lite proto3 enum (missing from the tree), written from
// DeveloperConsentOptionBuilder's value: unspecified, allowed or denied.
package app.gateway.builders;

import com.google.protobuf.Internal;

public enum DeveloperConsentValue implements Internal.EnumLite {
    DEVELOPER_CONSENT_VALUE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_VALUE_ALLOWED(1),
    DEVELOPER_CONSENT_VALUE_DENIED(2),
    UNRECOGNIZED(-1);

    private final int value;

    DeveloperConsentValue(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static DeveloperConsentValue forNumber(int value) {
        for (DeveloperConsentValue constant : values()) {
            if (constant != UNRECOGNIZED && constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}

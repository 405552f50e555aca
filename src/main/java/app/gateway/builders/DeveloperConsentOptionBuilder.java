/*
 * Sets the fields of one developer consent option (its type, a custom type string and a value) on
 * the builder's instance, and reads the type back with getType2. Each setter calls copyOnWrite
 * before the change so messages already built from this builder stay unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.Builder implements DeveloperConsentOptionOrBuilder {
    /**
     * Reads the instance directly, so the result reflects every setter already called on this
     * builder.
     */
    public final DeveloperConsentType getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).getType();
    }

    public final void setCustomType2(String value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setCustomType(value);
    }

    public final void setType2(DeveloperConsentType value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setType(value);
    }

    public final void setValue2(DeveloperConsentValue value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setValue(value);
    }

    public DeveloperConsentOptionBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

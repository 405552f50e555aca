/*
 * Builds a developer consent message whose only exposed field is a repeated options list:
 * addOptions appends entries to the builder's instance and getOptionsList returns a read-only view
 * of them.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * copyOnWrite runs before the append so a message already built from this builder keeps its
     * old options.
     */
    public final void addOptions(Iterable iterable) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) this.instance).addAllOptions(iterable);
    }

    public final List getOptionsList() {
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) this.instance).getOptionsList());
    }

    public DeveloperConsentBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

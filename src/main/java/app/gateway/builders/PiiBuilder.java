/*
 * Sets two byte-string fields on a Pii message, the advertising id and the open advertising
 * tracking id; each setter calls copyOnWrite first so messages already built from this builder
 * keep their old values.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdvertisingId2(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setAdvertisingId(value);
    }

    public final void setOpenAdvertisingTrackingId2(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setOpenAdvertisingTrackingId(value);
    }

    public PiiBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

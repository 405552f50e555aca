/*
 * Sets a timestamps message: a long session timestamp and a protobuf Timestamp sub-message. Both
 * setters call copyOnWrite before writing so messages already built from this builder keep their
 * earlier values.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import gateway.v1.TimestampsOuterClass$Timestamps;

public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSessionTimestamp2(long value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(value);
    }

    public final void setTimestamp2(Timestamp value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(value);
    }

    public TimestampsBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

/*
 * Protobuf-lite builder for the ClientSignals message, with four setters, each writing one string
 * field: app version, language code, platform version or time zone. Every setter calls copyOnWrite
 * first, so a message already returned by an earlier build is copied before the change instead of
 * being altered in place. The constructor takes the message type's default instance as the
 * starting point.
 */
package app.protobuf;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientSignalsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAppVersion2(String appVersion) {
        this.copyOnWrite();
        ((ClientSignalsProto$ClientSignals)this.instance).setAppVersion(appVersion);
    }

    public final void setLanguageCode2(String languageCode) {
        this.copyOnWrite();
        ((ClientSignalsProto$ClientSignals)this.instance).setLanguageCode(languageCode);
    }

    public final void setPlatformVersion2(String platformVersion) {
        this.copyOnWrite();
        ((ClientSignalsProto$ClientSignals)this.instance).setPlatformVersion(platformVersion);
    }

    public final void setTimeZone2(String timeZone) {
        this.copyOnWrite();
        ((ClientSignalsProto$ClientSignals)this.instance).setTimeZone(timeZone);
    }

    public ClientSignalsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Builds the InitializationDeviceInfo part of an initialization request from four strings: bundle
 * id, device make, device model and OS version. Each setter copies the instance on first write and
 * then calls the message's matching setter. The finished message is the type that
 * InitRequestBuilder.setDeviceInfo2 accepts.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class InitDeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setBundleId2(String value) {
        // Every setter in this class follows this same copy-then-write step.
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setBundleId(value);
    }

    public final void setDeviceMake2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceMake(value);
    }

    public final void setDeviceModel2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceModel(value);
    }

    public final void setOsVersion2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setOsVersion(value);
    }

    /**
     * The base Builder keeps this default instance untouched.
     */
    public InitDeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

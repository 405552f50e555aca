/*
 * Assembles an InitializationRequest for the gateway. It takes string fields (analytics user id,
 * idfi, legacy flow user consent), byte fields (auid, cache, privacy, session id), nested client
 * and device info, and a first-init flag. Every setter calls copyOnWrite before delegating, so one
 * builder can be filled in any order.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAnalyticsUserId2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAnalyticsUserId(value);
    }

    /**
     * ByteString fields take raw bytes; converting from text or arrays is left to the caller.
     */
    public final void setAuid2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuid(value);
    }

    public final void setCache2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setCache(value);
    }

    public final void setClientInfo2(ClientInfoOuterClass$ClientInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setClientInfo(value);
    }

    /**
     * Accepts the InitializationDeviceInfo message type that InitDeviceInfoBuilder fills in.
     */
    public final void setDeviceInfo2(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setDeviceInfo(value);
    }

    public final void setIdfi2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIdfi(value);
    }

    /**
     * Takes a primitive boolean, so this field has no null case.
     */
    public final void setIsFirstInit2(boolean value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIsFirstInit(value);
    }

    public final void setLegacyFlowUserConsent2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setLegacyFlowUserConsent(value);
    }

    public final void setPrivacy2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setPrivacy(value);
    }

    public final void setSessionId2(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setSessionId(value);
    }

    /**
     * The base Builder keeps this default instance; setters write only to a copy of it.
     */
    public InitRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

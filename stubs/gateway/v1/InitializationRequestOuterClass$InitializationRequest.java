// Stand-in for the generated lite message gateway.v1.InitializationRequest (generated code that cannot
// be had), written from InitRequestBuilder's calls in the way protoc lays out lite code:
// analyticsUserId (string), auid (bytes), cache (bytes), clientInfo (message), deviceInfo (message),
// idfi (string), isFirstInit (bool), legacyFlowUserConsent (string), privacy (bytes), sessionId
// (bytes). Its builder is the tree's InitRequestBuilder.
package gateway.v1;

import app.gateway.builders.InitRequestBuilder;
import app.gateway.builders.MethodSwitchMap9;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class InitializationRequestOuterClass$InitializationRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final InitializationRequestOuterClass$InitializationRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationRequest();
        registerDefaultInstance(InitializationRequestOuterClass$InitializationRequest.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;

    private String analyticsUserId_ = "";

    public String getAnalyticsUserId() {
        return analyticsUserId_;
    }

    public void setAnalyticsUserId(String value) {
        value.getClass();
        analyticsUserId_ = value;
    }

    private ByteString auid_ = ByteString.EMPTY;

    public ByteString getAuid() {
        return auid_;
    }

    public void setAuid(ByteString value) {
        value.getClass();
        auid_ = value;
    }

    private ByteString cache_ = ByteString.EMPTY;

    public ByteString getCache() {
        return cache_;
    }

    public void setCache(ByteString value) {
        value.getClass();
        cache_ = value;
    }

    private ClientInfoOuterClass$ClientInfo clientInfo_;

    public boolean hasClientInfo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ClientInfoOuterClass$ClientInfo getClientInfo() {
        return clientInfo_ == null ? ClientInfoOuterClass$ClientInfo.getDefaultInstance() : clientInfo_;
    }

    public void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        value.getClass();
        clientInfo_ = value;
        bitField0_ |= 0x00000001;
    }

    private InitializationRequestOuterClass$InitializationDeviceInfo deviceInfo_;

    public boolean hasDeviceInfo() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public InitializationRequestOuterClass$InitializationDeviceInfo getDeviceInfo() {
        return deviceInfo_ == null ? InitializationRequestOuterClass$InitializationDeviceInfo.getDefaultInstance() : deviceInfo_;
    }

    public void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        value.getClass();
        deviceInfo_ = value;
        bitField0_ |= 0x00000002;
    }

    private String idfi_ = "";

    public String getIdfi() {
        return idfi_;
    }

    public void setIdfi(String value) {
        value.getClass();
        idfi_ = value;
    }

    private boolean isFirstInit_;

    public boolean getIsFirstInit() {
        return isFirstInit_;
    }

    public void setIsFirstInit(boolean value) {
        isFirstInit_ = value;
    }

    private String legacyFlowUserConsent_ = "";

    public String getLegacyFlowUserConsent() {
        return legacyFlowUserConsent_;
    }

    public void setLegacyFlowUserConsent(String value) {
        value.getClass();
        legacyFlowUserConsent_ = value;
    }

    private ByteString privacy_ = ByteString.EMPTY;

    public ByteString getPrivacy() {
        return privacy_;
    }

    public void setPrivacy(ByteString value) {
        value.getClass();
        privacy_ = value;
    }

    private ByteString sessionId_ = ByteString.EMPTY;

    public ByteString getSessionId() {
        return sessionId_;
    }

    public void setSessionId(ByteString value) {
        value.getClass();
        sessionId_ = value;
    }

    public static InitializationRequestOuterClass$InitializationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitRequestBuilder newBuilder() {
        return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap9.MethodSwitchMap9[method.ordinal()]) {
            case 1:
                return new InitializationRequestOuterClass$InitializationRequest();
            case 2:
                return new InitRequestBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "analyticsUserId_",
                    "auid_",
                    "cache_",
                    "clientInfo_",
                    "deviceInfo_",
                    "idfi_",
                    "isFirstInit_",
                    "legacyFlowUserConsent_",
                    "privacy_",
                    "sessionId_",
                };
                String info = "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\n\u0004" +
                        "\u1009\u0000\u0005\u1009\u0001\u0006\u0208\u0007\u0007\b\u0208\t\n\n\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return PARSER;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

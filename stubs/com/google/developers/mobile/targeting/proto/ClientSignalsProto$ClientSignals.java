// Stand-in for the generated lite message ClientSignals (generated code that cannot be had), written
// from ClientSignalsBuilder's calls in the way protoc lays out lite code: appVersion (string),
// languageCode (string), platformVersion (string), timeZone (string). Its builder is the tree's
// ClientSignalsBuilder.
package com.google.developers.mobile.targeting.proto;

import app.protobuf.ClientSignalsBuilder;
import app.protobuf.MessageOpSwitchMap;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClientSignalsProto$ClientSignals extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ClientSignalsProto$ClientSignals DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new ClientSignalsProto$ClientSignals();
        registerDefaultInstance(ClientSignalsProto$ClientSignals.class, DEFAULT_INSTANCE);
    }

    private String appVersion_ = "";

    public String getAppVersion() {
        return appVersion_;
    }

    public void setAppVersion(String value) {
        value.getClass();
        appVersion_ = value;
    }

    private String languageCode_ = "";

    public String getLanguageCode() {
        return languageCode_;
    }

    public void setLanguageCode(String value) {
        value.getClass();
        languageCode_ = value;
    }

    private String platformVersion_ = "";

    public String getPlatformVersion() {
        return platformVersion_;
    }

    public void setPlatformVersion(String value) {
        value.getClass();
        platformVersion_ = value;
    }

    private String timeZone_ = "";

    public String getTimeZone() {
        return timeZone_;
    }

    public void setTimeZone(String value) {
        value.getClass();
        timeZone_ = value;
    }

    public static ClientSignalsProto$ClientSignals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientSignalsBuilder newBuilder() {
        return (ClientSignalsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MessageOpSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new ClientSignalsProto$ClientSignals();
            case 2:
                return new ClientSignalsBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "appVersion_",
                    "languageCode_",
                    "platformVersion_",
                    "timeZone_",
                };
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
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

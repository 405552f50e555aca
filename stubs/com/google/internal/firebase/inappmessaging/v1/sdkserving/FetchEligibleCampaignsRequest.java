// Stand-in for the generated lite message FetchEligibleCampaignsRequest (generated code that cannot be
// had), written from the calls that use it whole, in the way protoc lays out lite code; the code sets
// none of its fields, so it has none. Its builder is the tree's setter-less EmptyMessageBuilder.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import app.protobuf.EmptyMessageBuilder;
import app.protobuf.MessageOpSwitchMap;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FetchEligibleCampaignsRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FetchEligibleCampaignsRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new FetchEligibleCampaignsRequest();
        registerDefaultInstance(FetchEligibleCampaignsRequest.class, DEFAULT_INSTANCE);
    }

    public static FetchEligibleCampaignsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessageBuilder newBuilder() {
        return (EmptyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MessageOpSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new FetchEligibleCampaignsRequest();
            case 2:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = null;
                String info = "\u0000\u0000";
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

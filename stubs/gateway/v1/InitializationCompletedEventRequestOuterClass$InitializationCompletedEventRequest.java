// Stand-in for the generated lite message gateway.v1.InitializationCompletedEventRequest (generated
// code that cannot be had), written from InitCompletedEventBuilder's calls in the way protoc lays out
// lite code: dynamicDeviceInfo (message), staticDeviceInfo (message). Its builder is the tree's
// InitCompletedEventBuilder.
package gateway.v1;

import app.gateway.builders.InitCompletedEventBuilder;
import app.gateway.builders.MethodSwitchMap8;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest();
        registerDefaultInstance(InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;

    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo_;

    public boolean hasDynamicDeviceInfo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public DynamicDeviceInfoOuterClass$DynamicDeviceInfo getDynamicDeviceInfo() {
        return dynamicDeviceInfo_ == null ? DynamicDeviceInfoOuterClass$DynamicDeviceInfo.getDefaultInstance() : dynamicDeviceInfo_;
    }

    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        value.getClass();
        dynamicDeviceInfo_ = value;
        bitField0_ |= 0x00000001;
    }

    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo_;

    public boolean hasStaticDeviceInfo() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public StaticDeviceInfoOuterClass$StaticDeviceInfo getStaticDeviceInfo() {
        return staticDeviceInfo_ == null ? StaticDeviceInfoOuterClass$StaticDeviceInfo.getDefaultInstance() : staticDeviceInfo_;
    }

    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        value.getClass();
        staticDeviceInfo_ = value;
        bitField0_ |= 0x00000002;
    }

    public static InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitCompletedEventBuilder newBuilder() {
        return (InitCompletedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap8.MethodSwitchMap8[method.ordinal()]) {
            case 1:
                return new InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest();
            case 2:
                return new InitCompletedEventBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "dynamicDeviceInfo_",
                    "staticDeviceInfo_",
                };
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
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

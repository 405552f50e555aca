// Stand-in for the generated lite message gateway.v1.StaticDeviceInfo (generated code that cannot be
// had), written from the calls that use it whole, in the way protoc lays out lite code; the code sets
// none of its fields, so it has none. Its builder is the tree's setter-less SpareMessageBuilderFour.
package gateway.v1;

import app.gateway.builders.MethodSwitchMap6;
import app.gateway.builders.SpareMessageBuilderFour;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StaticDeviceInfoOuterClass$StaticDeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StaticDeviceInfoOuterClass$StaticDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new StaticDeviceInfoOuterClass$StaticDeviceInfo();
        registerDefaultInstance(StaticDeviceInfoOuterClass$StaticDeviceInfo.class, DEFAULT_INSTANCE);
    }

    public static StaticDeviceInfoOuterClass$StaticDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SpareMessageBuilderFour newBuilder() {
        return (SpareMessageBuilderFour) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap6.MethodSwitchMap6[method.ordinal()]) {
            case 1:
                return new StaticDeviceInfoOuterClass$StaticDeviceInfo();
            case 2:
                return new SpareMessageBuilderFour(DEFAULT_INSTANCE);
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

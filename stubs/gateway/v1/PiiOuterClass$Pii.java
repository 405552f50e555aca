// Stand-in for the generated lite message gateway.v1.Pii (generated code that cannot be had), written
// from PiiBuilder's calls in the way protoc lays out lite code: advertisingId (bytes),
// openAdvertisingTrackingId (bytes). Its builder is the tree's PiiBuilder.
package gateway.v1;

import app.gateway.builders.MethodSwitchMap10;
import app.gateway.builders.PiiBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PiiOuterClass$Pii extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PiiOuterClass$Pii DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new PiiOuterClass$Pii();
        registerDefaultInstance(PiiOuterClass$Pii.class, DEFAULT_INSTANCE);
    }

    private ByteString advertisingId_ = ByteString.EMPTY;

    public ByteString getAdvertisingId() {
        return advertisingId_;
    }

    public void setAdvertisingId(ByteString value) {
        value.getClass();
        advertisingId_ = value;
    }

    private ByteString openAdvertisingTrackingId_ = ByteString.EMPTY;

    public ByteString getOpenAdvertisingTrackingId() {
        return openAdvertisingTrackingId_;
    }

    public void setOpenAdvertisingTrackingId(ByteString value) {
        value.getClass();
        openAdvertisingTrackingId_ = value;
    }

    public static PiiOuterClass$Pii getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PiiBuilder newBuilder() {
        return (PiiBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap10.MethodSwitchMap10[method.ordinal()]) {
            case 1:
                return new PiiOuterClass$Pii();
            case 2:
                return new PiiBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "advertisingId_",
                    "openAdvertisingTrackingId_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n";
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

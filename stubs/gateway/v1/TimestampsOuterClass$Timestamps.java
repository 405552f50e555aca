// Stand-in for the generated lite message gateway.v1.Timestamps (generated code that cannot be had),
// written from TimestampsBuilder's calls in the way protoc lays out lite code: sessionTimestamp
// (int64), timestamp (message). Its builder is the tree's TimestampsBuilder.
package gateway.v1;

import app.gateway.builders.MethodSwitchMap3;
import app.gateway.builders.TimestampsBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TimestampsOuterClass$Timestamps extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TimestampsOuterClass$Timestamps DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new TimestampsOuterClass$Timestamps();
        registerDefaultInstance(TimestampsOuterClass$Timestamps.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;

    private long sessionTimestamp_;

    public long getSessionTimestamp() {
        return sessionTimestamp_;
    }

    public void setSessionTimestamp(long value) {
        sessionTimestamp_ = value;
    }

    private Timestamp timestamp_;

    public boolean hasTimestamp() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    public void setTimestamp(Timestamp value) {
        value.getClass();
        timestamp_ = value;
        bitField0_ |= 0x00000001;
    }

    public static TimestampsOuterClass$Timestamps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimestampsBuilder newBuilder() {
        return (TimestampsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap3.MethodSwitchMap3[method.ordinal()]) {
            case 1:
                return new TimestampsOuterClass$Timestamps();
            case 2:
                return new TimestampsBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "sessionTimestamp_",
                    "timestamp_",
                };
                String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u1009\u0000";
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

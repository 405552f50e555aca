// Stand-in for the generated lite message gateway.v1.SessionCounters (generated code that cannot be
// had), written from SessionCountersBuilder's calls in the way protoc lays out lite code: loadRequests
// (int32), loadRequestsAdm (int32). Its builder is the tree's SessionCountersBuilder.
package gateway.v1;

import app.gateway.builders.MethodSwitchMap2;
import app.gateway.builders.SessionCountersBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SessionCountersOuterClass$SessionCounters extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SessionCountersOuterClass$SessionCounters DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new SessionCountersOuterClass$SessionCounters();
        registerDefaultInstance(SessionCountersOuterClass$SessionCounters.class, DEFAULT_INSTANCE);
    }

    private int loadRequests_;

    public int getLoadRequests() {
        return loadRequests_;
    }

    public void setLoadRequests(int value) {
        loadRequests_ = value;
    }

    private int loadRequestsAdm_;

    public int getLoadRequestsAdm() {
        return loadRequestsAdm_;
    }

    public void setLoadRequestsAdm(int value) {
        loadRequestsAdm_ = value;
    }

    public static SessionCountersOuterClass$SessionCounters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionCountersBuilder newBuilder() {
        return (SessionCountersBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap2.MethodSwitchMap2[method.ordinal()]) {
            case 1:
                return new SessionCountersOuterClass$SessionCounters();
            case 2:
                return new SessionCountersBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "loadRequests_",
                    "loadRequestsAdm_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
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

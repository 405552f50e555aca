// Stand-in for the generated lite message gateway.v1.DiagnosticEventRequest (generated code that
// cannot be had), written from DiagnosticEventRequestBuilder's calls in the way protoc lays out lite
// code: batch (repeated message). Its builder is the tree's DiagnosticEventRequestBuilder.
package gateway.v1;

import app.gateway.builders.DiagnosticEventRequestBuilder;
import app.gateway.builders.MethodSwitchMap5;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DiagnosticEventRequestOuterClass$DiagnosticEventRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DiagnosticEventRequestOuterClass$DiagnosticEventRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEventRequest();
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<DiagnosticEventRequestOuterClass$DiagnosticEvent> batch_ = emptyProtobufList();

    public List<DiagnosticEventRequestOuterClass$DiagnosticEvent> getBatchList() {
        return batch_;
    }

    public void addAllBatch(Iterable<? extends DiagnosticEventRequestOuterClass$DiagnosticEvent> values) {
        if (!batch_.isModifiable()) {
            batch_ = mutableCopy(batch_);
        }
        AbstractMessageLite.addAll(values, batch_);
    }

    public static DiagnosticEventRequestOuterClass$DiagnosticEventRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DiagnosticEventRequestBuilder newBuilder() {
        return (DiagnosticEventRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap5.MethodSwitchMap5[method.ordinal()]) {
            case 1:
                return new DiagnosticEventRequestOuterClass$DiagnosticEventRequest();
            case 2:
                return new DiagnosticEventRequestBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "batch_",
                    DiagnosticEventRequestOuterClass$DiagnosticEvent.class,
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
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

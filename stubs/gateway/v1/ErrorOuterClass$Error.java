// Stand-in for the generated lite message gateway.v1.Error (generated code that cannot be had),
// written from GatewayErrorBuilder's calls in the way protoc lays out lite code: errorText (string).
// Its builder is the tree's GatewayErrorBuilder.
package gateway.v1;

import app.gateway.builders.GatewayErrorBuilder;
import app.gateway.builders.MethodSwitchMap7;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ErrorOuterClass$Error extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ErrorOuterClass$Error DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new ErrorOuterClass$Error();
        registerDefaultInstance(ErrorOuterClass$Error.class, DEFAULT_INSTANCE);
    }

    private String errorText_ = "";

    public String getErrorText() {
        return errorText_;
    }

    public void setErrorText(String value) {
        value.getClass();
        errorText_ = value;
    }

    public static ErrorOuterClass$Error getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GatewayErrorBuilder newBuilder() {
        return (GatewayErrorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap7.MethodSwitchMap7[method.ordinal()]) {
            case 1:
                return new ErrorOuterClass$Error();
            case 2:
                return new GatewayErrorBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "errorText_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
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

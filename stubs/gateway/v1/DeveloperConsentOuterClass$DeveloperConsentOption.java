// Stand-in for the generated lite message gateway.v1.DeveloperConsentOption (generated code that
// cannot be had), written from DeveloperConsentOptionBuilder's calls in the way protoc lays out lite
// code: type (enum), customType (string), value (enum). Its builder is the tree's
// DeveloperConsentOptionBuilder.
package gateway.v1;

import app.gateway.builders.DeveloperConsentOptionBuilder;
import app.gateway.builders.DeveloperConsentType;
import app.gateway.builders.DeveloperConsentValue;
import app.gateway.builders.MethodSwitchMap4;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeveloperConsentOuterClass$DeveloperConsentOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeveloperConsentOuterClass$DeveloperConsentOption DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsentOption();
        registerDefaultInstance(DeveloperConsentOuterClass$DeveloperConsentOption.class, DEFAULT_INSTANCE);
    }

    private int type_;

    public DeveloperConsentType getType() {
        DeveloperConsentType result = DeveloperConsentType.forNumber(type_);
        return result == null ? DeveloperConsentType.UNRECOGNIZED : result;
    }

    public void setType(DeveloperConsentType value) {
        type_ = value.getNumber();
    }

    private String customType_ = "";

    public String getCustomType() {
        return customType_;
    }

    public void setCustomType(String value) {
        value.getClass();
        customType_ = value;
    }

    private int value_;

    public DeveloperConsentValue getValue() {
        DeveloperConsentValue result = DeveloperConsentValue.forNumber(value_);
        return result == null ? DeveloperConsentValue.UNRECOGNIZED : result;
    }

    public void setValue(DeveloperConsentValue value) {
        value_ = value.getNumber();
    }

    public static DeveloperConsentOuterClass$DeveloperConsentOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeveloperConsentOptionBuilder newBuilder() {
        return (DeveloperConsentOptionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap4.MethodSwitchMap4[method.ordinal()]) {
            case 1:
                return new DeveloperConsentOuterClass$DeveloperConsentOption();
            case 2:
                return new DeveloperConsentOptionBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "type_",
                    "customType_",
                    "value_",
                };
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\f";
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

// Stand-in for the generated lite message gateway.v1.DeveloperConsent (generated code that cannot be
// had), written from DeveloperConsentBuilder's calls in the way protoc lays out lite code: options
// (repeated message). Its builder is the tree's DeveloperConsentBuilder.
package gateway.v1;

import app.gateway.builders.DeveloperConsentBuilder;
import app.gateway.builders.MethodSwitchMap4;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeveloperConsentOuterClass$DeveloperConsent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeveloperConsentOuterClass$DeveloperConsent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsent();
        registerDefaultInstance(DeveloperConsentOuterClass$DeveloperConsent.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<DeveloperConsentOuterClass$DeveloperConsentOption> options_ = emptyProtobufList();

    public List<DeveloperConsentOuterClass$DeveloperConsentOption> getOptionsList() {
        return options_;
    }

    public void addAllOptions(Iterable<? extends DeveloperConsentOuterClass$DeveloperConsentOption> values) {
        if (!options_.isModifiable()) {
            options_ = mutableCopy(options_);
        }
        AbstractMessageLite.addAll(values, options_);
    }

    public static DeveloperConsentOuterClass$DeveloperConsent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeveloperConsentBuilder newBuilder() {
        return (DeveloperConsentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap4.MethodSwitchMap4[method.ordinal()]) {
            case 1:
                return new DeveloperConsentOuterClass$DeveloperConsent();
            case 2:
                return new DeveloperConsentBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "options_",
                    DeveloperConsentOuterClass$DeveloperConsentOption.class,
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

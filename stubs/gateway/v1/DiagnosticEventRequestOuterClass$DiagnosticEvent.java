// Stand-in for the generated lite message gateway.v1.DiagnosticEvent (generated code that cannot be
// had), written from DiagnosticEventBuilder's calls in the way protoc lays out lite code: eventType
// (enum), customEventType (string), stringTags (map<string, string>), intTags (map<string, uint32>),
// timeValue (double), timestamps (message). Its builder is the tree's DiagnosticEventBuilder.
package gateway.v1;

import app.gateway.builders.DiagnosticEventBuilder;
import app.gateway.builders.DiagnosticEventType;
import app.gateway.builders.MethodSwitchMap5;
import app.gateway.builders.StringIntMapEntryDefaults;
import app.gateway.builders.StringStringMapEntryDefaults;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DiagnosticEventRequestOuterClass$DiagnosticEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DiagnosticEventRequestOuterClass$DiagnosticEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEvent();
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEvent.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;

    private int eventType_;

    public DiagnosticEventType getEventType() {
        DiagnosticEventType result = DiagnosticEventType.forNumber(eventType_);
        return result == null ? DiagnosticEventType.UNRECOGNIZED : result;
    }

    public void setEventType(DiagnosticEventType value) {
        eventType_ = value.getNumber();
    }

    private String customEventType_ = "";

    public String getCustomEventType() {
        return customEventType_;
    }

    public void setCustomEventType(String value) {
        value.getClass();
        customEventType_ = value;
    }

    private MapFieldLite<String, String> stringTags_ = MapFieldLite.emptyMapField();

    public Map<String, String> getStringTagsMap() {
        return Collections.unmodifiableMap(stringTags_);
    }

    public Map<String, String> getMutableStringTagsMap() {
        if (!stringTags_.isMutable()) {
            stringTags_ = stringTags_.mutableCopy();
        }
        return stringTags_;
    }

    private MapFieldLite<String, Integer> intTags_ = MapFieldLite.emptyMapField();

    public Map<String, Integer> getIntTagsMap() {
        return Collections.unmodifiableMap(intTags_);
    }

    public Map<String, Integer> getMutableIntTagsMap() {
        if (!intTags_.isMutable()) {
            intTags_ = intTags_.mutableCopy();
        }
        return intTags_;
    }

    private double timeValue_;

    public double getTimeValue() {
        return timeValue_;
    }

    public void setTimeValue(double value) {
        timeValue_ = value;
    }

    private TimestampsOuterClass$Timestamps timestamps_;

    public boolean hasTimestamps() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public TimestampsOuterClass$Timestamps getTimestamps() {
        return timestamps_ == null ? TimestampsOuterClass$Timestamps.getDefaultInstance() : timestamps_;
    }

    public void setTimestamps(TimestampsOuterClass$Timestamps value) {
        value.getClass();
        timestamps_ = value;
        bitField0_ |= 0x00000001;
    }

    public static DiagnosticEventRequestOuterClass$DiagnosticEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DiagnosticEventBuilder newBuilder() {
        return (DiagnosticEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap5.MethodSwitchMap5[method.ordinal()]) {
            case 1:
                return new DiagnosticEventRequestOuterClass$DiagnosticEvent();
            case 2:
                return new DiagnosticEventBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "eventType_",
                    "customEventType_",
                    "stringTags_",
                    StringStringMapEntryDefaults.defaultEntry,
                    "intTags_",
                    StringIntMapEntryDefaults.defaultEntry,
                    "timeValue_",
                    "timestamps_",
                };
                String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0002\u0000\u0000\u0001\f\u0002\u0208" +
                        "\u00032\u00042\u0005\u0000\u0006\u1009\u0000";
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

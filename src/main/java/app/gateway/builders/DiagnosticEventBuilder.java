/*
 * Fills in one diagnostic event: its event type, a custom type name, a time value, a timestamps
 * message and two tag maps keyed by string, one with int values and one with string values. Every
 * mutator calls copyOnWrite before touching the instance so events built earlier keep their
 * contents. The two getters wrap the current maps in read-only views, so callers change tags only
 * through the putAll methods.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.Builder implements DiagnosticEventOrBuilder {
    public final java.util.Map getIntTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final java.util.Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * putAll merges into the tags already present, and a repeated key takes the new value: {"a":1}
     * merged with {"a":2,"b":3} gives {"a":2,"b":3}.
     */
    public final void putAllIntTags(java.util.Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(java.util.Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    public final void setCustomEventType2(String value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(value);
    }

    /**
     * Fixes the event type to the custom constant; the custom type name is set separately through
     * setCustomEventType2.
     */
    public final void setEventTypeCustom() {
        DiagnosticEventType value = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM;
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(value);
    }

    public final void setTimeValue2(double value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(value);
    }

    public final void setTimestamps2(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(value);
    }

    public DiagnosticEventBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

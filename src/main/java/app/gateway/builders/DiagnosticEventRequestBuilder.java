/*
 * Collects diagnostic events into a batch request: addBatch appends every element of the iterable
 * to the repeated batch field after copyOnWrite, and getBatch returns a read-only view of the
 * batch so far.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Repeated calls keep adding entries; earlier entries are never removed here.
     */
    public final void addBatch(Iterable iterable) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final List getBatch() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }

    public DiagnosticEventRequestBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}

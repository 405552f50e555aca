/*
 * Marker interface for read access to a diagnostic event, adding nothing to MessageLiteOrBuilder.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DiagnosticEventOrBuilder extends MessageLiteOrBuilder {
}

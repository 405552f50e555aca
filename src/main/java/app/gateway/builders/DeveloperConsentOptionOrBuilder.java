/*
 * Marker interface for read access to a developer consent option, adding nothing to
 * MessageLiteOrBuilder.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}

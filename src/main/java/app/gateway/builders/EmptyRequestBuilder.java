/*
 * A protobuf-lite builder with no setters of its own; it only hands the given default instance to
 * the base Builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Protobuf lite builder with no field accessors; its constructor only hands the given message to
 * the base builder.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpareMessageBuilderTwo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SpareMessageBuilderTwo(GeneratedMessageLite parent) {
        super(parent);
    }
}

/*
 * Protobuf-lite builder with no setters of its own, seeded with the default instance of the
 * message it builds.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Builder subclass for a GeneratedMessageLite instance, passed straight to the superclass
 * constructor.
 */
package app.payload;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExperimentalPayload extends
    GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ExperimentalPayload(GeneratedMessageLite builder) {
    super(builder);
  }
}

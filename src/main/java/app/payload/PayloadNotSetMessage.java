/*
 * Builder subclass wrapping the given GeneratedMessageLite, which is handed directly to the
 * superclass constructor.
 */
package app.payload;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PayloadNotSetMessage extends
    GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PayloadNotSetMessage(GeneratedMessageLite builder) {
    super(builder);
  }
}

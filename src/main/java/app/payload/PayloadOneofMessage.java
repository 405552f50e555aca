/*
 * Builder subclass that also implements PayloadOneofOrBuilder, wrapping the given message.
 */
package app.payload;

import com.google.protobuf.GeneratedMessageLite;

public final class PayloadOneofMessage extends
    GeneratedMessageLite.Builder implements PayloadOneofOrBuilder {
  public PayloadOneofMessage(GeneratedMessageLite builder) {
    super(builder);
  }
}

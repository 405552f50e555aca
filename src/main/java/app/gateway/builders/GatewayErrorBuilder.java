/*
 * Builds a gateway Error message whose only custom setter writes a fixed error text for a gateway
 * response that could not be parsed.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class GatewayErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Takes no input, so repeated calls write the same text and leave the message as it was.
     */
    public final void reportParseError() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }

    public GatewayErrorBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

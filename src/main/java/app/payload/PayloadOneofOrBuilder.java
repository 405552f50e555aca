/*
 * Marker interface that extends MessageLiteOrBuilder without adding any members.
 */
package app.payload;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayloadOneofOrBuilder extends
    MessageLiteOrBuilder {

}

/*
 * Stores a message type's default instance with the parser taken from it. The constructor first
 * passes the instance to Z3.a_2.A along with a not-null message, and only then keeps it.
 * serializedSize is set to -1 in this constructor.
 */
package app.protostream;

import E9.c0_2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public final class DefaultInstanceParser implements c0_2 {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final MessageLite defaultInstance;
    public final int serializedSize;
    public final Parser parser;

    public DefaultInstanceParser(GeneratedMessageLite defaultInstance) {
        Z3.a_2.A(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = defaultInstance.getParserForType();
        this.serializedSize = -1;
    }
}

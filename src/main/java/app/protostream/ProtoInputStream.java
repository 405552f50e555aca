/*
 * Exposes a protobuf message as an InputStream that serializes lazily. Until the first read the
 * message is kept whole, and available() reports its serialized size. The first read either writes
 * the message straight into the caller's array or moves its bytes into a ByteArrayInputStream,
 * clearing message. After that, reads and available() use the buffer. Once both fields are null
 * the stream is exhausted: reads return -1 and available() returns 0.
 */
package app.protostream;

import E9.I_2;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ProtoInputStream extends InputStream implements I_2 {
    public ByteArrayInputStream buffered;
    public MessageLite message;
    public final Parser schema;

    public ProtoInputStream(FetchEligibleCampaignsRequest fetchEligibleCampaignsRequest, Parser schema) {
        this.message = fetchEligibleCampaignsRequest;
        this.schema = schema;
    }

    @Override // java.io.InputStream
    public final int available() {
        MessageLite current = this.message;
        if (current != null) {
            return current.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.buffered;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override // java.io.InputStream
    public final int read() {
        MessageLite current = this.message;
        if (current != null) {
            // A single-byte read turns the whole message into the buffer once, so later reads
            // continue from the same bytes.
            this.buffered = new ByteArrayInputStream(current.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffered;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        MessageLite current = this.message;
        if (current != null) {
            int serializedSize = current.getSerializedSize();
            // A message that serializes to zero bytes ends the stream at once: both fields are
            // cleared and -1 is returned.
            if (serializedSize == 0) {
                this.message = null;
                this.buffered = null;
                return -1;
            }
            // When the whole message fits, it is written straight into the caller's array; with
            // size 40 and length 64 this writes 40 bytes at offset and returns 40.
            // checkNoSpaceLeft throws if fewer than 40 bytes were written.
            if (length >= serializedSize) {
                CodedOutputStream output = CodedOutputStream.newInstance(buffer, offset, serializedSize);
                current.writeTo(output);
                output.flush();
                output.checkNoSpaceLeft();
                this.message = null;
                this.buffered = null;
                return serializedSize;
            }
            // When it does not fit, for example size 40 and length 16, the message is buffered and
            // this call returns the first 16 bytes from the buffer.
            this.buffered = new ByteArrayInputStream(current.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffered;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(buffer, offset, length);
        }
        return -1;
    }
}

/*
 * Reads big-endian bit fields from a byte array by absolute bit index, with the most significant
 * bit of each byte first. Each read splits the index into a byte position (index >> 3) and a bit
 * offset (index % 8). It checks that every byte it will touch lies inside the array, then builds
 * the value from masked and shifted pieces of one to six bytes. The Field variants take their
 * start bit from a FieldDefinition offset resolved against this reader.
 */
package app.tcf.bits;

import com.zenvovel.iabtcf.exceptions.ByteParseException;

public final class BitReader {
    public final byte[] data;
    public final int length;
    public final ra.f_2 cursor;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
        this.cursor = new ra.f_2(this);
    }

    /**
     * Keeps the low bits of b and moves them up by shift within a byte; for b=0xB7, bits=3,
     * shift=5 the low 111 becomes 0xE0, which is -32 as a signed byte, so callers mask with 0xFF
     * before widening.
     */
    public static byte maskAndShiftLeft(byte b, int shift, int bits) {
        // Ensure the value is only shifted if needed
        return bits != 0 ? (byte) (((1 << bits) - 1 & b) << shift) : b;
    }

    /**
     * Returns bits consecutive bits of b, starting offset bits below the most significant end,
     * right-aligned; for b=0xB7, offset=2, bits=3 the result is 110, or 6, and the mask drops the
     * sign bits the promoted byte carries. offset plus bits is expected to be at most 8.
     */
    public static byte extractBits(byte b, int offset, int bits) {
        if (bits == 0) return (byte) 0;

        // Shift and then mask the required bits
        return (byte) ((b >>> (8 - bits - offset)) & ((1 << bits) - 1));
    }

    /**
     * Throws ByteParseException when length bytes from byte index would run past the end; each
     * read calls it with exactly the number of bytes it then accesses.
     */
    public final void checkBounds(int index, int length) {
        if (index + length > this.length) {
            String message = String.format(
                    "read %d bytes at index %d out of bounds for buffer length %d",
                    length, index, data.length);
            throw new ByteParseException(message);
        }
    }

    /**
     * Bit 0 is the top bit of data[0]; index 10 reads byte 1 at offset 2, the bit worth 0x20.
     */
    public final boolean readBit(int bitIndex) {
        int bytePos = bitIndex >> 3;
        int bitOffset = bitIndex % 8;
        checkBounds(bytePos, 1);
        return (data[bytePos] >>> (7 - bitOffset) & 1) == 1;
    }

    /**
     * The offset comes from the field definition, computed against this reader.
     */
    public final boolean readBitField(FieldDefinition fieldValue) {
        return readBit(fieldValue.getOffset(this));
    }

    /**
     * Returns an unsigned 12-bit value, 0 to 4095, from two bytes when the offset is at most 4 and
     * three otherwise; at index 10 (byte 1, offset 2) the low 6 bits of data[1] land in bits 11..6
     * and the top 6 bits of data[2] in bits 5..0.
     */
    public final int readInt12(int bitIndex) {
        int bytePos = bitIndex >> 3;
        int bitOffset = bitIndex % 8;
        int availableBits = 8 - bitOffset;

        int firstPart = 0;
        int secondPart = 0;
        int lastByte = 0;

        if (availableBits >= 4) {
            // Read first byte and second byte
            checkBounds(bytePos, 2);
            firstPart = (maskAndShiftLeft(data[bytePos], bitOffset, availableBits) & 0xFF) << 4;
            lastByte = extractBits(data[bytePos + 1], 0, bitOffset + 4);
        } else {
            // Read three bytes
            checkBounds(bytePos, 3);
            firstPart = (maskAndShiftLeft(data[bytePos], bitOffset, availableBits) & 0xFF) << 4;
            // At offsets 5 to 7 the middle byte fills bits offset+3 down to offset-4, leaving
            // offset-4 bits for the third byte; offset 5 gives 3 + 8 + 1 = 12.
            secondPart = (data[bytePos + 1] & 0xFF) << (bitOffset - 4);
            lastByte = extractBits(data[bytePos + 2], 0, bitOffset - 4);
        }

        // Combine parts to form the 12-bit integer
        return firstPart | secondPart | (lastByte & 0xFF);
    }

    public final int readInt12Field(FieldDefinition fieldValue) {
        return readInt12(fieldValue.getOffset(this));
    }

    /**
     * Returns an unsigned 16-bit value, 0 to 65535; only a byte-aligned index reads two bytes, and
     * any other offset reads three.
     */
    public final int readInt16(int bitIndex) {
        int bytePos = bitIndex >> 3;
        int bitOffset = bitIndex % 8;
        int availableBits = 8 - bitOffset;

        int firstPart = 0;
        int secondPart = 0;
        int lastByte = 0;

        if (availableBits >= 8) {
            checkBounds(bytePos, 2);
            firstPart = (data[bytePos] & 0xFF) << 8;
            // The raw byte may be negative here; the & 0xFF in the final combine strips its sign
            // extension.
            lastByte = data[bytePos + 1];
        } else {
            // Read three bytes for a 16-bit integer
            checkBounds(bytePos, 3);
            firstPart = (maskAndShiftLeft(data[bytePos], bitOffset, availableBits) & 0xFF) << 8;
            // The first byte gives 8 - offset bits at the top, the middle byte the next 8 and the
            // third byte the last offset bits; at offset 3 that is 5 + 8 + 3 = 16.
            secondPart = (data[bytePos + 1] & 0xFF) << bitOffset;
            lastByte = extractBits(data[bytePos + 2], 0, bitOffset);
        }

        // Combine parts to form the 16-bit integer
        return firstPart | (lastByte & 0xFF) | secondPart;
    }

    /**
     * Reads a 36-bit unsigned value at the field's offset: the first byte's remaining bits fill
     * the top down from bit 35, then whole bytes, then a partial tail. Offsets 0 to 4 fit in five
     * bytes and 5 to 7 need six; offset 0 gives 8 + 8 + 8 + 8 + 4 and offset 6 gives 2 + 8 + 8 + 8
     * + 8 + 2 = 36.
     */
    public final long readLong(FieldDefinition fieldValue) {
        int offset = fieldValue.getOffset(this);
        int bytePos = offset >> 3;
        int bitOffset = offset % 8;
        int availableBits = 8 - bitOffset;

        if (availableBits < 4) {
            // Read six bytes when there are less than 4 bits available
            checkBounds(bytePos, 6);
            // Each piece is widened with & 0xFFL before shifting, because shifts up to 28 + offset
            // would overflow an int and a sign-extended byte would set high bits.
            long firstPart = (maskAndShiftLeft(data[bytePos], bitOffset, availableBits) & 0xFFL) << 28;
            long secondPart = (data[bytePos + 1] & 0xFFL) << (bitOffset + 20);
            long thirdPart = (data[bytePos + 2] & 0xFFL) << (bitOffset + 12);
            long fourthPart = (data[bytePos + 3] & 0xFFL) << (bitOffset + 4);
            long fifthPart = (data[bytePos + 4] & 0xFFL) << (bitOffset - 4);
            long sixthPart = (extractBits(data[bytePos + 5], 0, bitOffset - 4) & 0xFFL);
            return firstPart | secondPart | thirdPart | fourthPart | fifthPart | sixthPart;
        } else {
            // Read five bytes when there are enough bits available
            checkBounds(bytePos, 5);
            long firstPart = (maskAndShiftLeft(data[bytePos], bitOffset, availableBits) & 0xFFL) << 28;
            long secondPart = (data[bytePos + 1] & 0xFFL) << (bitOffset + 20);
            long thirdPart = (data[bytePos + 2] & 0xFFL) << (bitOffset + 12);
            long fourthPart = (data[bytePos + 3] & 0xFFL) << (bitOffset + 4);
            long fifthPart = (extractBits(data[bytePos + 4], 0, bitOffset + 4) & 0xFFL);
            return firstPart | secondPart | thirdPart | fourthPart | fifthPart;
        }
    }

    /**
     * Returns a 6-bit value, 0 to 63, from one byte when the offset is at most 2; otherwise it
     * joins the last 8 - offset bits of this byte with the first offset - 2 bits of the next, so
     * offset 5 gives 3 + 3.
     */
    public final byte readByte(int bitIndex) {
        int bytePos = bitIndex >> 3;
        int bitOffset = bitIndex % 8;
        int availableBits = 8 - bitOffset;

        if (availableBits < 6) {
            checkBounds(bytePos, 2);
            byte highPart = (byte) (maskAndShiftLeft(data[bytePos], 6 - availableBits, availableBits));
            byte lowPart = extractBits(data[bytePos + 1], 0, 6 - availableBits);
            return (byte) (highPart | lowPart);
        } else {
            checkBounds(bytePos, 1);
            return extractBits(data[bytePos], bitOffset, 6);
        }
    }

    public final byte readByteField(FieldDefinition fieldValue) {
        return readByte(fieldValue.getOffset(this));
    }

    /**
     * General form of readByte for bitCount bits, at most 8; readBits(i, 6) matches readByte(i),
     * and with 8 bits the result comes back as a signed byte.
     */
    public final byte readBits(int bitIndex, int bitCount) {
        int bytePosition = bitIndex >> 3;
        int bitOffset = bitIndex % 8;
        int remainingBits = 8 - bitOffset;

        if (remainingBits < bitCount) {
            // If there are not enough remaining bits in the current byte
            checkBounds(bytePosition, 2);
            byte highBits = (byte) (maskAndShiftLeft(data[bytePosition], bitCount - remainingBits, remainingBits));
            byte lowBits = extractBits(data[bytePosition + 1], 0, bitCount - remainingBits);
            return (byte) (highBits | lowBits);
        } else {
            // If there are enough remaining bits in the current byte
            checkBounds(bytePosition, 1);
            return extractBits(data[bytePosition], bitOffset, bitCount);
        }
    }

    /**
     * Reads two adjacent 6-bit values from the field offset; values 4 and 13 give "EN", and values
     * above 25 give characters past 'Z'.
     */
    public final String readLanguageCode(FieldDefinition fieldValue) {
        int offset = fieldValue.getOffset(this);

        // Each letter is a 6-bit value counted from 'A'
        char firstChar = (char) ('A' + readByte(offset));
        char secondChar = (char) ('A' + readByte(offset + 6));

        return String.valueOf(new char[]{firstChar, secondChar});
    }
}

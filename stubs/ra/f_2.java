// Holder under the short name "ra" for three merged pieces, written from their callers: the TCF BitReader's
// sequential cursor (made with the reader; FieldDefinition reads the vendor sections through it), a logger
// wrapper made with (logger, component, prefix) by app/player/PlayerController, and c(), which makes the
// DRM session manager for a media item's DRM configuration.
package ra;

import app.tcf.bits.BitReader;

public final class f_2 {
    private final BitReader reader;
    private int position;

    public final Object logger;
    public final String component;
    public final String prefix;

    public f_2(BitReader reader) {
        this.reader = reader;
        this.logger = null;
        this.component = null;
        this.prefix = null;
    }

    public f_2(Object logger, String component, String prefix) {
        this.reader = null;
        this.logger = logger;
        this.component = component;
        this.prefix = prefix;
    }

    public static x2.f_2 c(Object drmConfiguration) {
        return new x2.f_2(drmConfiguration);
    }

    public void seek(int bitIndex) {
        position = bitIndex;
    }

    public int position() {
        return position;
    }

    public boolean bit() {
        boolean value = reader.readBit(position);
        position += 1;
        return value;
    }

    public int int12() {
        int value = reader.readInt12(position);
        position += 12;
        return value;
    }

    public int int16() {
        int value = reader.readInt16(position);
        position += 16;
        return value;
    }
}

// The TCF v2 core segment's fields (missing from the tree, written from BitReader, CachedFieldFunction and
// IntegerField): each field's bit length, its offset (the end of the field before it) and, for the id set
// fields, the ids it holds. The vendor sections have a length read from the string itself, so they and
// every field after them are dynamic and their offsets are worked out again for each string.
package app.tcf.bits

import java.util.BitSet

enum class FieldDefinition(private val bits: Int, private val kind: Kind = Kind.VALUE) {
    VERSION(6),
    CREATED(36),
    LAST_UPDATED(36),
    CMP_ID(12),
    CMP_VERSION(12),
    CONSENT_SCREEN(6),
    CONSENT_LANGUAGE(12),
    VENDOR_LIST_VERSION(12),
    POLICY_VERSION(6),
    IS_SERVICE_SPECIFIC(1),
    USE_NON_STANDARD_STACKS(1),
    SPECIAL_FEATURE_OPT_INS(12, Kind.BITFIELD),
    PURPOSES_CONSENT(24, Kind.BITFIELD),
    PURPOSES_LI_TRANSPARENCY(24, Kind.BITFIELD),
    PURPOSE_ONE_TREATMENT(1),
    PUBLISHER_CC(12),
    VENDOR_CONSENTS(0, Kind.VENDORS),
    VENDOR_LEGITIMATE_INTERESTS(0, Kind.VENDORS);

    private enum class Kind { VALUE, BITFIELD, VENDORS }

    /** Bit position right after the previous field, made by IntegerField's factory. */
    private val offsetFunction: ReaderFunction? by lazy {
        if (ordinal == 0) null else IntegerField.FIELD_FACTORY.apply(entries[ordinal - 1]) as ReaderFunction
    }

    fun getOffset(reader: BitReader): Int = offsetFunction?.apply(reader) as Int? ?: 0

    fun getLength(reader: BitReader): Int =
        if (kind == Kind.VENDORS) readVendors(reader, null) - getOffset(reader) else bits

    /** True when this field's end differs from string to string. */
    fun isDynamic(): Boolean = kind == Kind.VENDORS || (ordinal > 0 && entries[ordinal - 1].isDynamic())

    /** The ids of an id set field: bit i of a bit field stands for id i + 1. */
    fun ids(reader: BitReader): BitVector {
        val set = BitSet()
        when (kind) {
            Kind.BITFIELD -> {
                val offset = getOffset(reader)
                for (i in 0 until bits) if (reader.readBit(offset + i)) set.set(i + 1)
            }
            Kind.VENDORS -> readVendors(reader, set)
            Kind.VALUE -> throw IllegalStateException("$name is not an id set")
        }
        return BitVector(set)
    }

    /**
     * Walks a vendor section (max vendor id, 16 bits; range flag; then a bit per vendor, or a 12-bit entry
     * count and entries of a range flag, a start id and, for a range, an end id), putting its ids in [ids]
     * when given; returns the bit position after the section.
     */
    private fun readVendors(reader: BitReader, ids: BitSet?): Int {
        val cursor = reader.cursor
        cursor.seek(getOffset(reader))
        val maxVendorId = cursor.int16()
        if (!cursor.bit()) {
            for (id in 1..maxVendorId) if (cursor.bit()) ids?.set(id)
        } else {
            repeat(cursor.int12()) {
                val isRange = cursor.bit()
                val start = cursor.int16()
                val end = if (isRange) cursor.int16() else start
                ids?.set(start, end + 1)
            }
        }
        return cursor.position()
    }
}

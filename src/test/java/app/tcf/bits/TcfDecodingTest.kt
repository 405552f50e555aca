/*
 * Builds TCF consent strings bit by bit, decodes them with BitReader and FieldDefinition, and
 * compares the values read back. core lays out the fields in standard core-segment order. The
 * range variant makes the vendor consent section longer, so the later legitimate-interest fields
 * are read from a different offset. Other tests check short input and, on seeded random bytes, raw
 * reads at every offset and width against a string of bits.
 */
package app.tcf.bits

import app.tcf.bits.FieldDefinition.*
import com.zenvovel.iabtcf.exceptions.ByteParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Base64
import java.util.Random

class TcfDecodingTest {

    /**
     * Writes bits as '0'/'1' characters, most significant bit first, and converts them to bytes
     * only at the end.
     */
    private class Bits {
        val text = StringBuilder()
        fun put(value: Long, width: Int) = apply { for (i in width - 1 downTo 0) text.append((value shr i) and 1L) }
        /**
         * One bit per id from 1 to width; for example, width 12 with ids {1} gives "100000000000".
         */
        fun set(width: Int, ids: Set<Int>) = apply { for (id in 1..width) text.append(if (id in ids) '1' else '0') }
        /**
         * Each letter becomes six bits counted from 'A', so "EN" writes 4 and then 13.
         */
        fun letters(code: String) = apply { code.forEach { put((it - 'A').toLong(), 6) } }
        /**
         * Pads with zeros to a whole byte, so the 213 bits before the vendor section round up to
         * 216; the padding lands after the last field.
         */
        fun bytes(): ByteArray = text.toString().padEnd((text.length + 7) / 8 * 8, '0')
            .chunked(8).map { it.toInt(2).toByte() }.toByteArray()
        fun base64(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes())
    }

    /** A core string whose vendor consents are a bit field (rangeConsents false) or one range. */
    private fun core(rangeConsents: Boolean): String {
        // In order: version, created, last updated, CMP id, CMP version, consent screen, language,
        // vendor list version, policy version, service-specific flag, non-standard-stacks flag,
        // special features, purpose consents, legitimate-interest transparency, purpose-one
        // treatment and publisher country; 213 bits in all.
        val b = Bits().put(2, 6).put(16_000_000_001, 36).put(16_000_000_777, 36).put(300, 12).put(5, 12)
            .put(7, 6).letters("EN").put(150, 12).put(4, 6).put(1, 1).put(0, 1)
            .set(12, setOf(1)).set(24, setOf(1, 3, 24)).set(24, setOf(2)).put(0, 1).letters("DE")
        // Range form: max id 700, range flag, one entry, is-range flag, then 600 and 700.
        // Bit-field form: max id 10, flag off, then ten bits with 2 and 10 set.
        if (rangeConsents) b.put(700, 16).put(1, 1).put(1, 12).put(1, 1).put(600, 16).put(700, 16)
        else b.put(10, 16).put(0, 1).set(10, setOf(2, 10))
        // Vendor legitimate interests: range encoded, vendor 5 alone and vendors 100 to 102.
        return b.put(300, 16).put(1, 1).put(2, 12).put(0, 1).put(5, 16).put(1, 1).put(100, 16).put(102, 16).base64()
    }

    private fun reader(tcString: String) = BitReader(Base64.getUrlDecoder().decode(tcString))

    @Test
    fun consentStringDecodesToTheValuesItWasMadeWith() {
        val r = reader(core(rangeConsents = false))
        assertEquals(2, r.readByteField(VERSION).toInt())
        assertEquals(16_000_000_001, r.readLong(CREATED))
        assertEquals(16_000_000_777, r.readLong(LAST_UPDATED))
        assertEquals(300, r.readInt12Field(CMP_ID))
        assertEquals("EN", r.readLanguageCode(CONSENT_LANGUAGE))
        assertEquals(150, r.readInt12Field(VENDOR_LIST_VERSION))
        assertEquals(true, r.readBitField(IS_SERVICE_SPECIFIC))
        assertEquals(listOf(1), SPECIAL_FEATURE_OPT_INS.ids(r).toList())
        assertEquals(listOf(1, 3, 24), PURPOSES_CONSENT.ids(r).toList())
        assertEquals(listOf(2), PURPOSES_LI_TRANSPARENCY.ids(r).toList())
        assertEquals("DE", r.readLanguageCode(PUBLISHER_CC))
        assertEquals(listOf(2, 10), VENDOR_CONSENTS.ids(r).toList())
        assertEquals(listOf(5, 100, 101, 102), VENDOR_LEGITIMATE_INTERESTS.ids(r).toList())

        // A second string with a longer vendor section moves the fields after it.
        val ranged = reader(core(rangeConsents = true))
        assertEquals((600..700).toList(), VENDOR_CONSENTS.ids(ranged).toList())
        assertEquals(listOf(5, 100, 101, 102), VENDOR_LEGITIMATE_INTERESTS.ids(ranged).toList())
        // Reads r again after ranged, so an offset carried over from the other reader would show
        // up here.
        assertEquals(listOf(5, 100, 101, 102), VENDOR_LEGITIMATE_INTERESTS.ids(r).toList())
    }

    @Test
    fun tooShortStringRaisesTheParseException() {
        // Thirty characters decode to 22 bytes (176 bits). That covers the CMP id at bits 78 to 89
        // but not the vendor section, which starts at bit 213.
        val short = reader(core(rangeConsents = false).substring(0, 30))
        assertEquals(300, short.readInt12Field(CMP_ID))
        assertThrows(ByteParseException::class.java) { VENDOR_CONSENTS.ids(short) }
        // Two characters decode to one byte, and the created time needs bits 6 to 41.
        assertThrows(ByteParseException::class.java) { reader("CP").readLong(CREATED) }
    }

    @Test
    fun bitReadsAgreeWithTheBitsAtEveryOffset() {
        // The fixed seed gives the same bytes on every run.
        val data = ByteArray(12).also { Random(7).nextBytes(it) }
        val bits = data.joinToString("") { (it.toInt() and 0xFF).toString(2).padStart(8, '0') }
        fun expected(at: Int, width: Int) = bits.substring(at, at + width).toLong(2)
        val r = BitReader(data)
        for (at in 0 until 40) {
            // The read is masked to eight bits so a signed byte compares with the unsigned
            // expected value.
            for (width in 1..8) assertEquals("bits $at+$width", expected(at, width), r.readBits(at, width).toLong() and 0xFF)
            assertEquals("bit $at", bits[at] == '1', r.readBit(at))
            assertEquals("6 bits at $at", expected(at, 6), r.readByte(at).toLong())
            assertEquals("12 bits at $at", expected(at, 12), r.readInt12(at).toLong())
            assertEquals("16 bits at $at", expected(at, 16), r.readInt16(at).toLong())
        }
        // 36-bit values at bit 6 (six bytes) and bit 42 (five bytes).
        assertEquals(expected(6, 36), r.readLong(CREATED))
        assertEquals(expected(42, 36), r.readLong(LAST_UPDATED))
        // The last bytes can be read; one bit past the end cannot.
        assertEquals(expected(80, 16), r.readInt16(80).toLong())
        assertEquals(bits[95] == '1', r.readBit(95))
        assertThrows(ByteParseException::class.java) { r.readBit(96) }
        // Twelve bits from 86 would end at bit 97, past the 96 bits of the 12 bytes.
        assertThrows(ByteParseException::class.java) { r.readInt12(86) }
    }
}

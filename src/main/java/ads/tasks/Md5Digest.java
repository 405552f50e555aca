/*
 * Holds MD5 state: four state words, a 64-byte block buffer and a counter, initialized to the
 * standard starting values.
 */
package ads.tasks;

public final class Md5Digest {
    public final int[] state = new int[4];
    public final byte[] buffer = new byte[64];
    public long count;

    public boolean initialized = true;

    {
        state[0] = 0x67452301;
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
        count = 0;
    }
}

/*
 * Converts bytes to standard Base64 text and back, using the A-Z, a-z, 0-9, '+', '/' alphabet and
 * '=' padding, both held in lookup tables that the static block builds. encode writes four
 * characters per three bytes and pads the last group. decode first strips spaces, tabs, CR and LF
 * in place, then reverses the mapping and returns null for malformed input rather than throwing.
 */
package app.device.id;

import com.common.decrypt_string;

public final class Base642 {

    private static final boolean FLAG_UNUSED = false;

    /**
     * Padding character
     */
    private static final char PAD_CHAR = '=';

    private static final int BYTES_PER_GROUP = 4;

    private static final int BITS_PER_BYTE = 8;
    /**
     * Three input bytes make one 24-bit group, which becomes four 6-bit characters.
     */
    private static final int BITS_PER_GROUP = 6 * BYTES_PER_GROUP;

    // Decode table
    private static final byte[] DECODE_TABLE = new byte[128];

    // Mapping table from 6 bit pieces to ASCII characters
    private static final char[] ENCODE_TABLE = new char[64];

    private static final int SIX_BIT_MASK = 0x40; // size of the encode table
    private static final int SIGN_BIT_MASK = ~0x7F;  // tests to see if high bit of byte set
    private static final int BYTE_HIGH_BIT = 0x80;
    private static final int HALF_BYTE_SHIFT = 16;

    static {
        for (int i = 0; i < 128; i++) DECODE_TABLE[i] = -1;
        // Example: 'C' (67) maps to 2, 'c' (99) maps to 28 and '3' (51) maps to 55.
        for (int i = 90; i >= 65; i--) DECODE_TABLE[i] = (byte) (i - 65);
        for (int i = 122; i >= 97; i--) DECODE_TABLE[i] = (byte) (i - 97 + 26);
        for (int i = 57; i >= 48; i--) DECODE_TABLE[i] = (byte) (i - 48 + 52);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // fill encode table
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 0, j = 26; i <= 25; i++, j++)
            ENCODE_TABLE[j] = (char) ('a' + i);
        for (int i = 0, j = 52; i <= 9; i++, j++)
            ENCODE_TABLE[j] = (char) ('0' + i);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Compress a character array by eliminating whitespace characters
     *
     * @param ba Array of characters to compress
     * @return Length of the compressed array
     */
    private static int stripWhitespace(char ba[]) {
        // Kept characters are shifted left over the removed ones, and the tail past the returned
        // count is left stale, so callers must use only that count.
        if (ba == null) return 0;

        int i, j, len = ba.length;
        for (i = 0, j = 0; i < len; i++)
            if (!isWhitespace(ba[i]))
                ba[j++] = ba[i];
        return j;
    }

    /**
     * Determine if the character is a Base64 character
     *
     * @param b Character in question
     * @return 'true' if a base 64 character, 'false' otherwise
     */
    private static boolean isBase64Char(char b) {
        // The b < 128 test runs first, so the table is never indexed past its end.
        return (b < 128) && (DECODE_TABLE[b] != -1);
    }

    /**
     * Decode a Base64-encoded string
     *
     * @param src String to decode
     * @return The decoded bytes, or null if the input is not valid
     */
    public static byte[] decode(String src) {
        if (src == null) return null;

        char[] temp = src.toCharArray();
        int len = stripWhitespace(temp);

        // Only whole four-character groups are accepted, so unpadded input whose length is not a
        // multiple of four gives null.
        if (len % BYTES_PER_GROUP != 0)
            return null;    // Length must be multiple of 4

        if (len == 0) return new byte[0];   // Empty array

        int numberQuads = len / BYTES_PER_GROUP;
        byte[] dest = new byte[numberQuads * 3];

        char b1, b2, b3, b4;
        int i = 0, j = 0;

        // No padding is allowed in any group except the last, so '=' or any other non-alphabet
        // character here gives null.
        for (int q = 0; q < numberQuads - 1; q++) {
            if (!isBase64Char(b1 = temp[i++]) ||
                    !isBase64Char(b2 = temp[i++]) ||
                    !isBase64Char(b3 = temp[i++]) ||
                    !isBase64Char(b4 = temp[i++]))
                return null;    // Found illegal character

            byte d1 = DECODE_TABLE[b1];
            byte d2 = DECODE_TABLE[b2];
            byte d3 = DECODE_TABLE[b3];
            byte d4 = DECODE_TABLE[b4];

            // Example: "TWFu" gives the values 19, 22, 5 and 46, which become the bytes 77, 97 and
            // 110.
            dest[j++] = (byte) (d1 << 2 | d2 >> 4);
            dest[j++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);
            dest[j++] = (byte) (d3 << 6 | d4);
        }

        // Handle last 4 bytes

        if (!isBase64Char(b1 = temp[i++]) || !isBase64Char(b2 = temp[i++])) {
            return null;
        }

        byte d1 = DECODE_TABLE[b1];
        byte d2 = DECODE_TABLE[b2];

        // These are read before validation because either may be '=', which the table marks as
        // invalid.
        b3 = temp[i++]; // May be padding
        b4 = temp[i++]; // May be padding

        if (!isBase64Char(b3) || !isBase64Char(b4)) {

            // Two pads mean one data byte, and the low four bits of d2 must be zero: "QQ=="
            // decodes to the single byte 65, while "QR==" gives null.
            if (isPadding(b3) && isPadding(b4)) {       // Two Padding
                if ((d2 & 0xf) != 0) return null;     // Dangling bits

                byte[] tmp = new byte[j + 1];
                System.arraycopy(dest, 0, tmp, 0, j);

                tmp[j] = (byte) (d1 << 2 | d2 >> 4);

                return tmp;
            } else if (!isPadding(b3) && isPadding(b4)) {  // One Padding
                byte d3 = DECODE_TABLE[b3];
                if ((d3 & 0x3) != 0) return null;   // Dangling bits

                byte[] tmp = new byte[j + 2];
                System.arraycopy(dest, 0, tmp, 0, j);
                tmp[j] = (byte) (d1 << 2 | d2 >> 4);
                tmp[j + 1] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);

                return tmp;
            } else
                return null;
        } else {                            // No Padding
            byte d3 = DECODE_TABLE[b3];
            byte d4 = DECODE_TABLE[b4];
            // With no padding, the last group fills the final three bytes, so dest is returned at
            // full length.
            dest[j++] = (byte) (d1 << 2 | d2 >> 4);
            dest[j++] = (byte) ((d2 & 0xf) << 4 | d3 >> 2 & 0xf);
            dest[j++] = (byte) (d3 << 6 | d4);
        }

        return dest;
    }


    /**
     * Determine if the character is padding char
     *
     * @param b Character in question
     * @return 'true' if it is a padding char, 'false' otherwise
     */
    private static boolean isPadding(char b) {
        return b == PAD_CHAR;
    }

    /**
     * Determine if the character is whitespace
     *
     * @param octet Character in question
     * @return 'true' if it is whitespace, 'false' otherwise
     */
    private static boolean isWhitespace(char octet) {
        return (octet == 0x20 || octet == 0xd || octet == 0xa || octet == 0x9);
    }

    /**
     * Encode a byte array
     *
     * @param binaryData Byte array
     * @return A encoded string
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) return null;

        // The remainder modulo 24 bits tells how many bytes trail the full groups: 0, 8 for one
        // byte, or 16 for two.
        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0) return decrypt_string.decrypt(new int[]{8393});

        int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
        int numberTriplets = lengthDataBits / BITS_PER_GROUP;

        // The length rounds up to whole groups; 5 bytes are 40 bits, which is one triplet with 16
        // bits left, so 8 characters.
        char encodedData[] = new char[(fewerThan24bits != 0 ? (numberTriplets + 1) * 4 : numberTriplets * 4)];

        byte k, l, b1, b2, b3;
        int dataIndex = 0;
        int encodedIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);

            // Java's >> copies the sign bit of a negative byte, and the XOR clears those copies:
            // byte 0xF0 (-16) >> 2 is -4, and -4 ^ 0xc0 cast to byte is 60, the same as 240 >>> 2.
            byte val1 = ((b1 & SIGN_BIT_MASK)) != 0 ? (byte) ((b1) >> 2 ^ 0xc0) : (byte) ((b1) >> 2);
            byte val2 = ((b2 & SIGN_BIT_MASK)) != 0 ? (byte) ((b2) >> 4 ^ 0xf0) : (byte) ((b2) >> 4);
            byte val3 = ((b3 & SIGN_BIT_MASK)) != 0 ? (byte) ((b3) >> 6 ^ 0xfc) : (byte) ((b3) >> 6);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // k holds the low two bits of b1 and l the low four bits of b2; each is shifted up to
            // join the high bits of the next byte.
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4 | val2];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2 | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == BITS_PER_BYTE) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x3);
            byte val1 = ((b1 & SIGN_BIT_MASK)) != 0 ? (byte) ((b1) >> 2 ^ 0xc0) : (byte) ((b1) >> 2);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex] = PAD_CHAR;
        } else if (fewerThan24bits == HALF_BYTE_SHIFT) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0xf);
            k = (byte) (b1 & 0x3);

            byte val1 = ((b1 & SIGN_BIT_MASK)) != 0 ? (byte) ((b1) >> 2 ^ 0xc0) : (byte) ((b1) >> 2);
            byte val2 = ((b2 & SIGN_BIT_MASK)) != 0 ? (byte) ((b2) >> 4 ^ 0xf0) : (byte) ((b2) >> 4);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex] = PAD_CHAR;
        }

        return new String(encodedData);
    }

}

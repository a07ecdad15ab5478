/*
 * Turns a byte array into text by mapping each byte's high and low four bits to entries of a
 * sixteen-entry lookup table and joining them in order. PluginUtils and PluginVerifier use it to
 * render message digests as strings.
 */
package com.qq.e.comm.managers.plugin;

import com.common.decrypt_string;

public class HexUtils {

    /**
     * Indexed by values 0 to 15, so each input byte yields exactly two table entries.
     */
    private static final String[] HEX_DIGITS = new String[]{
            decrypt_string.decrypt(new int[]{42667, 155}),
            decrypt_string.decrypt(new int[]{37634, 51}),
            decrypt_string.decrypt(new int[]{47709, 111}),
            decrypt_string.decrypt(new int[]{61202, 33}),
            decrypt_string.decrypt(new int[]{4263, 147}),
            decrypt_string.decrypt(new int[]{27380, 193}),
            decrypt_string.decrypt(new int[]{28155, 205}),
            decrypt_string.decrypt(new int[]{12392, 95}),
            decrypt_string.decrypt(new int[]{34005, 237}),
            decrypt_string.decrypt(new int[]{4946, 107}),
            decrypt_string.decrypt(new int[]{24224, 193}),
            decrypt_string.decrypt(new int[]{50642, 176}),
            decrypt_string.decrypt(new int[]{25514, 201}),
            decrypt_string.decrypt(new int[]{36574, 186}),
            decrypt_string.decrypt(new int[]{57896, 77}),
            decrypt_string.decrypt(new int[]{10999, 145}),
    };

    public static String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            int r = data[i];
            // Java bytes are signed, so -1 becomes 255 here, giving d1 = 15 and d2 = 15; without
            // this step the index would be negative. An empty array returns an empty string.
            if (r < 0) {
                r += 256;
            }
            int d1 = r / 16;
            int d2 = r % 16;
            sb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return sb.toString();
    }
}

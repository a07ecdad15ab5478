/*
 * XORs bytes with the characters of a key, cycling through the key, to turn text into bytes and
 * back. xorDecode appends a suffix string to its key, XORs the given array in place, and decodes
 * the result with a charset named by another string. It returns an interned string, or null if
 * that charset is unsupported. xorEncode encodes with the charset and then XORs with the key as
 * given.
 */
package mimo_1011.codec;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;

public class XorCodec {
    public static String xorDecode(byte[] data, String key) {
        key = key + decrypt_string.decrypt(new int[0]);
        int len = data.length;
        int keylen = key.length();
        for (int i = 0; i < len; i++) {

            // 具体的XOR解密
            data[i] = (byte) (data[i] ^ key.charAt(i % keylen));

        }
        String decodeRes = null;
        String charset = decrypt_string.decrypt(new int[0]);
        try {
            decodeRes = new String(data, charset).intern();
        } catch (UnsupportedEncodingException e) {
        }
        return decodeRes;
    }

    public static byte[] xorEncode(String text, String key) {
        String charset = decrypt_string.decrypt(new int[0]);
        byte[] data = null;
        try {
            data = text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int len = data.length;
        // An empty key makes i % keylen divide by zero as soon as the data is non-empty.
        int keylen = key.length();
        for (int i = 0; i < len; i++) {

            // 具体的XOR加密
            data[i] = (byte) (data[i] ^ key.charAt(i % keylen));


        }
        return data;
    }
}

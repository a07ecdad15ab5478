/*
 * Hashes strings with one shared MessageDigest and writes the digest bytes as uppercase
 * hexadecimal. hashToHex encodes the input, digests it under a class lock and passes the bytes to
 * toHex.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    /**
     * Created once when the class loads. It is null when the algorithm is unavailable, and in that
     * case hashToHex returns its fallback string.
     */
    private static final MessageDigest digest = createDigest();
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private DigestUtil() {
    }

    private static MessageDigest createDigest() {
        String algorithm = decrypt_string.decrypt(new int[]{});
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String hashToHex(String input) {
        MessageDigest localDigest = digest;
        if (localDigest == null || TextUtils.isEmpty(input)) {
            return decrypt_string.decrypt(new int[]{});
        }
        byte[] source = input.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{})));
        byte[] result;
        // MessageDigest is not thread-safe, so the shared instance is used under the class lock;
        // digest() also resets it for the next call.
        synchronized (DigestUtil.class) {
            result = localDigest.digest(source);
        }
        return toHex(result);
    }

    public static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        char[] str = new char[data.length << 1];
        final byte[] array = data;
        for (int i = 0, j = 0; j < array.length; j++) {
            final byte b = array[j];
            // The high nibble comes first: byte -1 masks to 0xF0, shifts to 15 and gives 'F', so
            // each byte becomes two characters.
            str[i++] = hexDigits[(b & 0xf0) >> 4];
            str[i++] = hexDigits[b & 0xf];
        }
        return new String(str);
    }

}

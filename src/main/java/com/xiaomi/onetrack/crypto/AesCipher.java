/*
 * Provides symmetric encryption and decryption of bytes and strings, plus a salted hash helper. A
 * single KeyGenerator is set up once in the static block and serves generateKey. The byte-array
 * methods encrypt and decrypt do the cipher work. The string helpers wrap them, either with Base64
 * text (URL-safe, no line wrap) or with hex text, and the decrypt helpers take the key as a
 * String. Every cipher failure is logged and turned into a null result, so callers must check for
 * null. hashWithSalt combines its input with RsaKeyStore.DEFAULT_KEY_NAME and hashes the result
 * through DigestUtil.hashText.
 */
package com.xiaomi.onetrack.crypto;

import android.util.Base64;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.HexUtil;
import com.xiaomi.onetrack.util.LogUtil;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String SECRET_KEY_ALGORITHM = "AES";
    /**
     * Shared by all callers and set only in the static block; if getInstance there throws, it
     * stays null and generateKey fails with a NullPointerException.
     */
    private static KeyGenerator keyGenerator;

    static {
        String str = decrypt_string.decrypt(new int[]{43540, 85, 81, 71});
        try {
            keyGenerator = KeyGenerator.getInstance(str);
            // Fixes generated keys at 128 bits, so getEncoded in generateKey yields 16 bytes.
            keyGenerator.init(128);
        } catch (Exception e) {
            LogUtil.error(LogUtil.makeTag(str), decrypt_string.decrypt(new int[]{34229, 244, 208, 198, 224, 193, 220, 217, 149, 208}), e);
        }
    }

    /**
     * Turns the key text into bytes with the platform default charset, so the key must encode to a
     * length the cipher accepts. Any failure, including a null key or bad input, is logged and
     * gives null.
     */
    private static byte[] decryptWithKey(byte[] input, String key) {
        String str = decrypt_string.decrypt(new int[]{40344, 217, 221, 203});
        SecretKeySpec keySpec;
        try {
            keySpec = new SecretKeySpec(toBytes(key), str);
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{29097, 232, 236, 250, 134, 236, 234, 235, 134, 249, 226, 234, 250, 156, 249, 200, 205, 205, 192, 199, 206}));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec);
            return cipher.doFinal(input);
        } catch (Exception e) {
            LogUtil.error(LogUtil.makeTag(str), decrypt_string.decrypt(new int[]{62092, 232, 233, 239, 254, 245, 252, 248, 172, 233, 244, 239, 233, 252, 248, 229, 227, 226, 182}), e);
            return null;
        }
    }

    /**
     * A null key stays null, so the SecretKeySpec constructor throws inside decryptWithKey's try
     * block and the caller gets null.
     */
    private static byte[] toBytes(String str) {
        if (str != null) {
            return str.getBytes();
        }
        return null;
    }

    /**
     * Encodes both strings with the default charset; a null argument throws here, before encrypt's
     * try block can catch it.
     */
    private static byte[] encryptString(String data, String key) {
        return encrypt(data.getBytes(), key.getBytes());
    }

    /**
     * The key bytes are used as given, with no derivation, so their length must suit the cipher;
     * otherwise the error is logged and null returned.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        String str = decrypt_string.decrypt(new int[]{491, 170, 174, 184});
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, str);
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{49855, 254, 250, 236, 144, 250, 252, 253, 144, 239, 244, 252, 236, 138, 239, 222, 219, 219, 214, 209, 216}));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.error(LogUtil.makeTag(str), decrypt_string.decrypt(new int[]{51538, 55, 60, 49, 32, 43, 34, 38, 114, 55, 42, 49, 55, 34, 38, 59, 61, 60, 104}), e);
            return null;
        }
    }

    public static byte[] generateKey() {
        return keyGenerator.generateKey().getEncoded();
    }

    /**
     * Reverses encrypt when given the same key bytes. On failure it logs twice, the second time
     * with the input and key lengths to help diagnose a size mismatch.
     */
    public static byte[] decrypt(byte[] input, byte[] key) {
        String str = decrypt_string.decrypt(new int[]{42728, 169, 173, 187});
        SecretKeySpec keySpec;
        try {
            keySpec = new SecretKeySpec(key, str);
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{61043, 50, 54, 32, 92, 54, 48, 49, 92, 35, 56, 48, 32, 70, 35, 18, 23, 23, 26, 29, 20}));
            cipher.init(2, keySpec);
            return cipher.doFinal(input);
        } catch (Exception e) {
            LogUtil.error(str, decrypt_string.decrypt(new int[]{63814, 34, 35, 37, 52, 63, 54, 50, 102, 35, 62, 37, 35, 54, 50, 47, 41, 40, 124}), e);
            LogUtil.error(str, decrypt_string.decrypt(new int[]{65206, 213, 217, 216, 194, 211, 216, 194, 150, 218, 211, 216, 139}) + input.length + decrypt_string.decrypt(new int[]{11809, 13, 1, 81, 64, 82, 82, 86, 69, 1, 77, 68, 79, 28}) + key.length);
            return null;
        }
    }

    /**
     * Reads pairs of hex digits, high nibble first: "1f" gives 1*16+15=31, and "ff" gives 255,
     * which the cast stores as -1. An odd trailing digit is dropped, null or empty input returns
     * null, and a non-hex character throws NumberFormatException to the caller.
     */
    private static byte[] hexToBytes(String hexString) {
        if (hexString != null && hexString.length() >= 1) {
            byte[] bytes = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++)
                bytes[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16));
            return bytes;
        }
        return null;
    }

    public static String decryptBase64(String base64Data, String key) {
        // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP, the same flags encryptToBase64 uses, so
        // only its output round-trips.
        byte[] bytes = decryptWithKey(Base64.decode(base64Data, 10), key);
        if (bytes == null) {
            return null;
        }
        return new String(bytes);
    }

    public static String decryptHex(String hexData, String key) {
        // A malformed hex string throws here rather than returning null, because hexToBytes runs
        // outside any try block.
        byte[] bytes = decryptWithKey(hexToBytes(hexData), key);
        if (bytes == null) {
            return null;
        }
        return new String(bytes);
    }

    public static String encryptToBase64(String plainText, String key) {
        byte[] encrypted = encryptString(plainText, key);
        // Uses the same URL-safe, no-wrap flags that decryptBase64 expects.
        return Base64.encodeToString(encrypted, 10);
    }

    public static String encryptToHex(String plainText, String key) {
        byte[] encrypted = encryptString(plainText, key);
        return HexUtil.toHexString(encrypted);
    }

    /**
     * A null data becomes the text "null" through string concatenation. If anything throws, the
     * initial value of str is returned after logging.
     */
    public static String hashWithSalt(String data) {
        String str = decrypt_string.decrypt(new int[]{27045});
        try {
            String salted = data + RsaKeyStore.DEFAULT_KEY_NAME;
            char[] chars = salted.toCharArray();
            // Reorder the characters before hashing
            for (int i = 0; i < chars.length; i++) {
                for (int j = 0; j < chars.length - 1; j++) {
                    // The swaps depend only on the salted characters, so equal inputs always give
                    // equal hashes.
                    if (chars[i] < chars[j]) {
                        char temp = chars[i];
                        chars[i] = chars[j];
                        chars[j] = temp;
                    }
                }
            }
            str = DigestUtil.hashText(new String(chars));
        } catch (Exception e) {
            String msg = decrypt_string.decrypt(new int[]{14099, 118, 125, 112, 124, 119, 118, 85, 97, 124, 126, 64, 114, 127, 103, 51}) + str;
            LogUtil.error(decrypt_string.decrypt(new int[]{14220, 205, 201, 223}), msg);
        }
        return str;
    }
}

/*
 * Computes message digests and renders them as hex. The private getters each fetch a new
 * MessageDigest by algorithm name through getDigest, which turns a missing algorithm into an
 * unchecked exception. The string entry points first encode text with a named charset, then digest
 * it, then pass the bytes to toHexString, which uses encodeHex to map each byte to two characters.
 * hexDigest works differently: it formats the digest through BigInteger, and hashText, which
 * AesCipher.hashWithSalt uses, goes through it.
 */
package com.xiaomi.onetrack.crypto;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private static final String TAG = "DigestUtil";
    /**
     * Indexed by a nibble value from 0 to 15; encodeHex picks one of these tables.
     */
    private static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * @param algorithm 加密算法
     * @return 加密引擎{@link MessageDigest}
     * @brief 获取加密引擎
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Keeps only the message and drops the cause, but the unchecked exception spares
            // callers a try block.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] digestString(String input) {
        // A null input makes getBytesWithCharset return null, which is then handed to the digest.
        return digestBytesPrimary(getBytesWithCharset(input, decrypt_string.decrypt(new int[]{14444, 57, 56, 42, 65, 84})));
    }


    public static String digestStringHex(String input) {
        // Every hex helper in this class passes true, so all of them return lowercase hex.
        return toHexString(digestString(input), true);
    }

    public static String digestStringAltHex(String input) {
        return toHexString(digestStringDefault(input), true);
    }

    public static String digestStringHexLower(String input) {
        return toHexString(digestStringAlt(input), true);
    }

    public static byte[] digestStringAlt(String input) {
        return digestBytesSecondary(getBytesWithCharset(input, decrypt_string.decrypt(new int[]{34462, 203, 202, 216, 179, 166})));
    }

    public static byte[] digestStringDefault(String input) {
        return getDefaultDigest().digest(getBytesWithCharset(input, decrypt_string.decrypt(new int[]{25384, 125, 124, 110, 5, 16})));
    }

    /**
     * Null or empty input returns result without hashing; otherwise the default-charset bytes go
     * to hexDigest.
     */
    public static String hashText(String input) {
        String result = decrypt_string.decrypt(new int[]{33977});
        //如果传入的数据为空则直接返回
        if (TextUtils.isEmpty(input)) return result;
        //对传入的文本进行摘要算法处理
        return hexDigest(input.getBytes());
    }

    public static String digestBytesHex(byte[] input) {
        return toHexString(digestBytesPrimary(input), true);
    }

    /**
     * getDigest asks MessageDigest.getInstance for a new object on each call, so no digest state
     * is shared between calls or threads.
     */
    private static MessageDigest getDefaultDigest() {
        return getDigest(decrypt_string.decrypt(new int[]{29624, 235, 240, 249, 137}));
    }

    public static String digestBytesAltHex(byte[] input) {
        return toHexString(digestBytesSecondary(input), true);
    }

    /**
     * Null input or a failure returns the initial result. Either way the output is lowercased.
     */
    public static String hexDigest(byte[] input) {
        String result = decrypt_string.decrypt(new int[]{52695});
        if (input != null) {
            try {
                MessageDigest digester = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{23977, 228, 237, 156}));
                digester.update(input);
                byte[] fingerprint = digester.digest();
                // Signum 1 makes the digest a non-negative number, so the formatted text never
                // carries a minus sign even when the top bit is set.
                BigInteger bigInt = new BigInteger(1, fingerprint);
                result = String.format(decrypt_string.decrypt(new int[]{42461, 248, 236, 249, 237, 238, 239, 133}), bigInt);
            } catch (Exception e2) {
                LogUtil.error(decrypt_string.decrypt(new int[]{57701, 33, 12, 2, 0, 22, 17, 48, 17, 12, 9}), decrypt_string.decrypt(new int[]{4834, 133, 135, 150, 175, 166, 215, 194, 135, 154, 129, 135, 146, 150, 139, 141, 140, 216, 194}) + e2);
            }
        }
        return result.toLowerCase();
    }

    private static MessageDigest getPrimaryDigest() {
        return getDigest(decrypt_string.decrypt(new int[]{64611, 46, 39, 86}));
    }

    private static MessageDigest getSecondaryDigest() {
        return getDigest(decrypt_string.decrypt(new int[]{47531, 248, 227, 234, 134, 153, 158, 157}));
    }

    public static byte[] digestBytesSecondary(byte[] input) {
        return getSecondaryDigest().digest(input);
    }

    public static byte[] digestBytesPrimary(byte[] input) {
        return getPrimaryDigest().digest(input);
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param string  字节数组
     * @param isLower @true:返回小写16进制字符串
     * @return 返回一个包含代表十六进制转换数组的Hex字符串
     */
    public static String toHexString(byte[] string, boolean isLower) {
        return new String(encodeHex(string, isLower ? LOWER_HEX_DIGITS : UPPER_HEX_DIGITS));
    }

    /**
     * Builds an array twice the input length; a null array throws. For example, byte 0xA7 gives
     * index (0xF0 & 0xA7) >>> 4 = 10, then 0x07 = 7, so the output is "a7" with the lower table.
     */
    private static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int l = data.length;
        final char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The mask drops the sign extension of the signed byte, so the index stays between 0
            // and 15.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }

        return out;
    }

    /**
     * 按指定字符集返回字节数组
     */
    private static byte[] getBytesWithCharset(String string, String charset) {
        // Returns null both for a null string and for an unsupported charset, so callers cannot
        // tell the two apart.
        if (string == null) {
            return null;
        } else {
            try {
                return string.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }
}

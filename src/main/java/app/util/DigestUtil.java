/*
 * Turns a string into a lowercase hexadecimal message digest. The two public methods differ only
 * in the algorithm name they pass to hexDigest. hexDigest encodes the text with a fixed charset,
 * runs MessageDigest and hands the bytes to toHex; any failure is printed and yields null.
 */
package app.util;

import com.common.decrypt_string;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class DigestUtil {

    public static String hexDigestPrimary(String message) {
        return hexDigest(message, decrypt_string.decrypt(new int[]{51240, 91, 64, 73}));
    }

    public static String hexDigestSecondary(String message) {
        return hexDigest(message, decrypt_string.decrypt(new int[]{41267, 94, 87, 6}));
    }


    private static String toHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder();
        String strTemp = null;
        for (int i = 0; i < bytes.length; i++) {
            // OR-ing with 0x100 forces three hex digits, and the substring keeps the last two,
            // which zero-pads each byte. For example, 0x0A becomes 0x10A, then "10a", then "0a";
            // byte -1 becomes 0x1FF, then "1ff", then "ff".
            strTemp = (Integer.toHexString(bytes[i] & 0XFF | 0X100)).substring(1,3);
            buffer.append(strTemp);
        }
        return buffer.toString();
    }

    /**
     * 计算指定消息的摘要并转为十六进制字符串。
     *
     * @param message
     *            指定消息
     * @param algorithm
     *            消息摘要算法名称，为空时使用默认算法
     * @return 十六进制摘要，消息为空或计算失败时为 null
     */
    private static String hexDigest(final String message, final String algorithm) {
        String ret = null;
        // Null, empty or whitespace-only input returns null without touching MessageDigest.
        if (message == null || message.trim().length() == 0) {
            return ret;
        }
        // A blank algorithm name falls back to a default name.
        String algorithmName =algorithm==null||algorithm.trim().length()==0? decrypt_string.decrypt(new int[]{2942, 51, 58, 75}):algorithm;

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithmName);
            digest.reset();
        } catch (Exception eError) {
            eError.printStackTrace();
            return ret;
        }
        try {
            String encoding=decrypt_string.decrypt(new int[]{63575, 2, 3, 17, 122, 111});
            digest.update(message.getBytes(Charset.forName(encoding)));
            return toHex(digest.digest());
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return ret;
    }
}

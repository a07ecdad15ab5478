// Stand-in for the analytics SDK's byte helpers (outside code, not in this source).
package com.xiaomi.onetrack.util;

import java.io.Closeable;

public final class HexUtil {
    private HexUtil() {}

    public static String toHexString(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte value : data) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}

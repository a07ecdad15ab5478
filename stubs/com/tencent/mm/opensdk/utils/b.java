// Stand-in for the login SDK's digest helper (outside code, not in this source): MD5 as lower-case hex.
package com.tencent.mm.opensdk.utils;

import java.security.MessageDigest;

public final class b {
    private b() {}

    public static String c(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte value : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

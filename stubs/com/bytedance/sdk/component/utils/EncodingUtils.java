// Stand-in for the ad SDK component library's EncodingUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class EncodingUtils {
    public static String hash(String p0) { return null; }
    public static String encode(String p0) { return null; }
    public static <R> R fileMd5(java.io.File a0) { return null; } // +comp
    public static <R> R getFileDigest(java.io.File a0) { return null; } // +comp
    public static <R> R getFileMd5(java.io.File a0) { return null; } // +comp
    public static <R> R getMd5(java.lang.String a0) { return null; } // +comp
    public static <R> R md5(java.lang.String a0) { return null; } // +comp
    public static <R> R md5Hex(java.lang.String a0) { return null; } // +comp
    public static <R> R toFileName(java.lang.String a0) { return null; } // +comp
}

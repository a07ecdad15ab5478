// Stand-in for the ad SDK component library's EncodingUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class EncodingUtils {
    public static String hash(String p0) { return null; }
    public static String encode(String p0) { return null; }
}

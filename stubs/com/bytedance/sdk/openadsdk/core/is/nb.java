// Stand-in for the bundled ad SDK's nb (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.is;

public class nb {
    public static Object p() { return null; }
    public static void yp(String p0, String p1) { }
    public static void yp(String p0, Object[] p1) { }
}

// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.b;

public class p {
    public p() {}
    public static boolean p(java.lang.Object p0) { return false; }
    public static com.bytedance.sdk.openadsdk.ttderive.p_2 e(java.lang.Object p0) { return null; }
}

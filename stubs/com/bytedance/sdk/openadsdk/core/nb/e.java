// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nb;

public class e {
    public e() {}
    public static void yp(java.lang.Object p0, java.lang.Object p1, long p2) {}
}

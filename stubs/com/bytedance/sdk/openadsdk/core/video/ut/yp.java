// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.ut;

public class yp {
    public yp() {}
    public static void p(java.lang.Object p0, java.lang.Object p1) {}
}

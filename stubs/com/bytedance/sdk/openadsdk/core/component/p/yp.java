// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.p;

public class yp extends com.bytedance.sdk.openadsdk.a.yp.yp.mr {
    public yp() {}
    public yp(java.lang.Object p0, java.lang.Object p1, int p2, java.lang.Object p3) {}
}

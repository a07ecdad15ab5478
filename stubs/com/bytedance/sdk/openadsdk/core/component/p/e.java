// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.p;

public class e extends com.bytedance.sdk.openadsdk.a.yp.yp.z {
    public e() {}
    public e(java.lang.Object p0, java.lang.Object p1, int p2, java.lang.Object p3) {}
}

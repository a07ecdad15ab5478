// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.uu.p.yp.p;

public class yp extends com.bytedance.sdk.openadsdk.core.p.yp {
    public yp() {}
    public void p(int p0, java.lang.Object p1) {}
    public void p(java.lang.Object p0) {}
}

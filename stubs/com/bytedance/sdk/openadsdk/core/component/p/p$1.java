// Stand-in for the bundled ad SDK's p$1 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.p;

public class p$1 {
    public p$1() {}
    public p$1(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, long p4) {}
}

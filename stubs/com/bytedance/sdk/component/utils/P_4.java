// Stand-in for the bundled ad SDK's P_4 (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class P_4 {
    public P_4() {}
    public void a(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}

// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.e;

public class p {
    public p() {}
    public com.bytedance.sdk.openadsdk.core.ugeno.e.p dj() { return null; }
    public void p(java.lang.Object p0) {}
}

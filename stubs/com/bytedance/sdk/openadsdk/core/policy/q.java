// Stand-in for the bundled ad SDK's q (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.policy;

public class q {
    public q() {}
    public java.lang.String p(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.policy.q p() { return null; }
    public java.lang.String ut() { return null; }
    public java.lang.String b() { return null; }
}

// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.policy;

public class p {
    public p() {}
    public java.lang.String p(java.lang.Object p0) { return null; }
    public java.lang.String ut() { return null; }
    public java.lang.String b() { return null; }
}

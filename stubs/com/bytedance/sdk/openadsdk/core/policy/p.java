// Stand-in for one of the bundled ad SDK's policy managers that AdProvider queries (outside code, not in this source): nothing allowed, no value.
package com.bytedance.sdk.openadsdk.core.policy;

public class p {
    private static final p INSTANCE = new p();
    public p() {}
    public static p p() { return INSTANCE; }
    public boolean p(java.lang.String p0) { return false; }
    public boolean ut() { return false; }
    public java.lang.String b() { return null; }
}

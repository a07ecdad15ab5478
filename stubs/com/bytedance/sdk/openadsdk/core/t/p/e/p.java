// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.t.p.e;

public class p {
    public Object p() { return null; }
    public void p(p p0) { }
    public static String p(String p0) { return null; }
}

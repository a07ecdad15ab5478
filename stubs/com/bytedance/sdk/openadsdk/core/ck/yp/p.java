// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ck.yp;

public class p {
    public static void p(String p0) { }
}

// Stand-in for the bundled ad SDK's yp_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class yp_2 {
    public yp_2() {}
    public static com.bytedance.sdk.openadsdk.core.settings.gg p(java.lang.Object p0) { return null; }
}

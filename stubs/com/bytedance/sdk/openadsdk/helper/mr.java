// Stand-in for the bundled ad SDK's mr (outside code, not in this source).
package com.bytedance.sdk.openadsdk.helper;

public class mr {
    public mr() {}
    public static boolean p(java.lang.Object p0) { return false; }
}

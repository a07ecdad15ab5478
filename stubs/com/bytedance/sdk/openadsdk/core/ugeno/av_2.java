// Stand-in for the bundled ad SDK's av_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class av_2 {
    public static av_2 p() { return null; }
    public static void p(String p0, String p1, String p2) { }
}
